package com.datadog.android.sessionreplay

/** Stand-in for Datadog's session replay ExtensionSupport (Datadog is not served by the registry). */
interface ExtensionSupport
