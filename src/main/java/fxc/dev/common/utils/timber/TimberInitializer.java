/*
 * Gives androidx.startup an initializer that logs a debug line when it runs and returns Unit.
 */
package fxc.dev.common.utils.timber;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import androidx.startup.Initializer;
import kotlin.Unit;
import timber.log.Timber;

public final class TimberInitializer implements Initializer<Unit> {
    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list means nothing has to be initialized before this one.
        return new ArrayList<>();
    }

    @Override
    public final Unit create(Context context) {
        Timber.Forest.d("Timber initialized successfully!");
        return Unit.INSTANCE;
    }
}
