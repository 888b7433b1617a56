/*
 * Adapts Firebase Remote Config's fetch and activate calls to a task continuation, so the setup
 * can chain them after the settings task.
 */
package com.chibatching.remotekonfig

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The steps [RemoteKonfig.initialize] chains after applying the settings, chosen by [mode]:
 * 0 fetches the remote values, 1 activates them.
 */
class RemoteKonfigStep<T>(
    private val remoteConfig: FirebaseRemoteConfig,
    private val mode: Int
) : Continuation<T, Task<Any?>> {
    /**
     * The earlier task's result is ignored and the unchecked cast only widens the returned task's
     * type. Any mode other than 0 or 1 throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<T>): Task<Any?> = when (mode) {
        0 -> remoteConfig.fetch()
        1 -> remoteConfig.activate()
        else -> throw IllegalArgumentException("Unknown RemoteKonfigStep mode $mode")
    } as Task<Any?>
}
