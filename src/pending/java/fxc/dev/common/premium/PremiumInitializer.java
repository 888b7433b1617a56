package fxc.dev.common.premium;

import android.content.Context;

import com.chibatching.kotpref.initializer.KotprefInitializer;

import java.util.List;

import unnamed.gp;
import unnamed.qg2;
import unnamed.sg2;
import unnamed.vu0;

public final class PremiumInitializer implements vu0 {
    @Override
    public final List dependencies() {
        // Listed because PremiumManager reads PremiumPrefs when it is created.
        return gp.d(new Class[]{KotprefInitializer.class});
    }

    @Override
    public final Object a(Context context) {
        // Getting the instance here creates the manager, so the prefs are read during
        // initialization.
        PremiumManager value = (PremiumManager) PremiumManager.instance.getValue();
        qg2 logger = sg2.a;
        logger.f();
        logger.a("PremiumManager initialized successfully!");
        return value;
    }
}
