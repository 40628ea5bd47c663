package com.datadog.android.sessionreplay

/** Stand-in for Datadog's TextAndInputPrivacy (Datadog is not served by the registry). */
enum class TextAndInputPrivacy {
    MASK_SENSITIVE_INPUTS, MASK_ALL_INPUTS, MASK_ALL
}
