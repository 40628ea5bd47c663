package app.torrinex

import android.content.ComponentCallbacks
import org.koin.core.scope.Scope
import org.koin.android.ext.android.getKoinScope as koinScope

/** Koin's own scope lookup (koin-android), under the name its callers here import. */
fun ComponentCallbacks.getKoinScope(): Scope = koinScope()
