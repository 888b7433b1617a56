/*
 * Copies a RemoteConfigBuilder's fetch interval into Firebase Remote Config settings when invoked,
 * and a null interval leaves the minimum fetch interval unset.
 */
package com.chibatching.remotekonfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal class RemoteKonfigConfig(
    private val builder: RemoteConfigBuilder
) : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
        builder.fetchIntervalSeconds?.let {
            settings.setMinimumFetchIntervalInSeconds(it.toLong())
        }
    }
}
