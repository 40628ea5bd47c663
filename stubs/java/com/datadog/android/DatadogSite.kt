package com.datadog.android

/** Stand-in for Datadog's DatadogSite (Datadog is not served by the registry). */
enum class DatadogSite {
    US1
}
