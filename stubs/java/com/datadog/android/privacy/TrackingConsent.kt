package com.datadog.android.privacy

/** Stand-in for Datadog's TrackingConsent (Datadog is not served by the registry). */
enum class TrackingConsent {
    GRANTED, NOT_GRANTED, PENDING
}
