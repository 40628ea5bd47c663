package app.notifications.details

import android.content.ComponentCallbacks
import com.galvelio.database.dao.product.ProductDAO
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * A factory that retrieves a [ProductDAO] instance from a Koin scope.
 *
 * @param callbacks The [ComponentCallbacks] from which to get the Koin scope.
 * @param qualifier The [Qualifier] to identify the specific dependency.
 * @param parameters The parameters to be passed to the creation lambda.
 * @return The resolved [ProductDAO] instance.
 */
class ProductDaoProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    /**
     * A fresh lookup runs on every invocation. A missing definition for this qualifier throws from
     * Koin rather than returning null. The caller must cast the result.
     */
    override fun invoke(): Any? =
        callbacks.getKoinScope().get(ProductDAO::class, qualifier, parameters)
}
