package fxc.dev.common.utils.timber;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.hm2;
import unnamed.qg2;
import unnamed.sg2;
import unnamed.vu0;

public final class TimberInitializer implements vu0 {
    @Override
    public final List dependencies() {
        // An empty list means this initializer has no prerequisites.
        return new ArrayList();
    }

    @Override
    public final Object a(Context context) {
        qg2 logger = sg2.a;
        logger.f();
        logger.a("Timber initialized successfully!");
        // The returned value is a fixed shared object, not the logger.
        return hm2.a;
    }
}
