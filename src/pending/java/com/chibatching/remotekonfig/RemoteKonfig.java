package com.chibatching.remotekonfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import java.util.HashMap;

import unnamed.ql0;
import unnamed.tv1;
import unnamed.uv1;
import unnamed.vw0;

public final class RemoteKonfig {
    public static final RemoteKonfig INSTANCE = new RemoteKonfig();
    /**
     * Static, so it lives as long as the class.
     */
    public static final HashMap configCache = new HashMap();

    /**
     * The block runs synchronously before any async work. The settings are applied first, then two
     * follow-up steps run in order on the same config instance.
     */
    public static Task initialize(ql0 block) {
        vw0.f(block, "block");
        uv1 remoteConfigBuilder = new uv1();
        block.invoke(remoteConfigBuilder);
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        Task continueWithTask = remoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(new RemoteKonfig$initialize$1$config$1(remoteConfigBuilder)))
                .continueWithTask(new tv1(remoteConfig, 0)).continueWithTask(new tv1(remoteConfig, 1));
        vw0.e(continueWithTask, "setConfigSettingsAsync(c…ivate()\n                }");
        return continueWithTask;
    }

    private RemoteKonfig() {
    }
}
