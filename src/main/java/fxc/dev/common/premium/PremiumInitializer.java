/*
 * Lets androidx.startup build the shared PremiumManager at app start and logs once it is ready.
 */
package fxc.dev.common.premium;

import android.content.Context;

import com.chibatching.kotpref.initializer.KotprefInitializer;

import java.util.List;

import androidx.startup.Initializer;
import java.util.Collections;
import timber.log.Timber;

public final class PremiumInitializer implements Initializer<PremiumManager> {
    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        // Declaring KotprefInitializer here makes androidx.startup run it before create.
        return Collections.singletonList(KotprefInitializer.class);
    }

    @Override
    public final PremiumManager create(Context context) {
        // Reading the lazy value builds the singleton on first access; later reads return the same
        // object.
        PremiumManager value = (PremiumManager) PremiumManager.instance.getValue();
        Timber.Forest logger = Timber.Forest;
        logger.d("PremiumManager initialized successfully!");
        return value;
    }
}
