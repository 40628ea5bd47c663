package com.datadog.android.rum.tracking

/** Stand-in for Datadog's ViewTrackingStrategy (Datadog is not served by the registry). */
interface ViewTrackingStrategy
