/*
 * Sets up Firebase Remote Config from a caller-filled builder. It builds the settings from that
 * builder, applies them asynchronously, then chains step 0 and step 1 of RemoteKonfigStep on the
 * same config instance. It returns the task for the whole chain.
 */
package com.chibatching.remotekonfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteKonfig {
    /**
     * Single shared instance; the private constructor keeps others from being created.
     */
    public static final RemoteKonfig INSTANCE = new RemoteKonfig();
    public static final HashMap configCache = new HashMap();

    public static Task initialize(Function1<? super RemoteConfigBuilder, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        RemoteConfigBuilder remoteConfigBuilder = new RemoteConfigBuilder();
        // The block runs synchronously here, so everything it sets on the builder is in place
        // before the settings are built from it.
        block.invoke(remoteConfigBuilder);
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        // Each continueWithTask waits for the task before it, so step 0 runs only after the
        // settings are applied, and step 1 only after step 0.
        Task continueWithTask = remoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(new RemoteKonfigConfig(remoteConfigBuilder)))
                .continueWithTask(new RemoteKonfigStep(remoteConfig, 0)).continueWithTask(new RemoteKonfigStep(remoteConfig, 1));
        Intrinsics.checkNotNullExpressionValue(continueWithTask, "setConfigSettingsAsync(c…ivate()\n                }");
        return continueWithTask;
    }

    private RemoteKonfig() {
    }
}
