package com.datadog.android.rum.tracking

/** Stand-in for Datadog's ActivityViewTrackingStrategy (Datadog is not served by the registry). */
class ActivityViewTrackingStrategy(val trackExtras: Boolean) : ViewTrackingStrategy
