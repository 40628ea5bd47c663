package app.analytics7

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// Lazily resolves the assembly session repository from Koin
internal fun KoinComponent.assemblySessionRepositoryProvider(): Lazy<AssemblySessionRepository> = inject<AssemblySessionRepository>()
