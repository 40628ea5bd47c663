package shared

import org.koin.core.module.Module

/**
 * The body of appModule (3), domainModule (4) and procedureDataModule (5): the definitions
 * app.di3.DependencyModule declares under the same index.
 *
 * DependencyModule binds a class of nearly every screen, so it builds last; it is found by name here
 * so that the modules, and the screens that reload them, build before it. Until it is in the build,
 * declaring one of these modules throws ClassNotFoundException.
 */
class SharedLambda(private val index: Int) : (Module) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(module: Module) {
        val body = Class.forName("app.di3.DependencyModule")
            .getConstructor(Int::class.javaPrimitiveType)
            .newInstance(index) as (Any?) -> Any?
        body(module)
    }
}
