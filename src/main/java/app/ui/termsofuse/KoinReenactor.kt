package app.ui.termsofuse

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Gives the Koin instance a KoinComponent resolves through (its own scope's Koin, or the global one).
 */
object KoinReenactor {
    @JvmStatic
    fun getKoin(component: KoinComponent): Koin = component.getKoin()
}
