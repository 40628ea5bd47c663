package app.analytics3

import android.os.Bundle

/** Kotlin callers' extension forms of [BundleUtils]. */
fun Bundle.putParams(map: Map<String, String>) = BundleUtils.putParams(this, map)

fun Bundle.toParamsMap(): Map<String, String> = BundleUtils.toParamsMap(this)
