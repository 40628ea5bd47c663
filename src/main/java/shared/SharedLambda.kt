package shared

import app.di3.DependencyModule
import org.koin.core.module.Module

/**
 * The body of appModule (3), domainModule (4) and procedureDataModule (5): the definitions
 * app.di3.DependencyModule declares under the same index.
 */
class SharedLambda(private val index: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        DependencyModule(index).invoke(module)
    }
}
