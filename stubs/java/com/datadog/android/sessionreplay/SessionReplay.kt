package com.datadog.android.sessionreplay

/** Stand-in for Datadog's SessionReplay feature (Datadog is not served by the registry): keeps the configuration; records nothing. */
object SessionReplay {
    var configuration: SessionReplayConfiguration? = null
        private set

    @JvmStatic
    fun enable(sessionReplayConfiguration: SessionReplayConfiguration) {
        configuration = sessionReplayConfiguration
    }
}
