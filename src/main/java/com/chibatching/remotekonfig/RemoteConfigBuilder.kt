package com.chibatching.remotekonfig

/** What [RemoteKonfig.initialize]'s block sets up: the minimum fetch interval, in seconds. */
class RemoteConfigBuilder {
    /** Null leaves Firebase's own minimum fetch interval in place. */
    var fetchIntervalSeconds: Long? = null
}
