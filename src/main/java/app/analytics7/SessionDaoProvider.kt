package app.analytics7

import analytics.store.PlayStepQueryScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// Lazily resolves the play step DAO from Koin
internal fun KoinComponent.sessionDaoProvider(): Lazy<PlayStepQueryScope> = inject<PlayStepQueryScope>()
