/*
 * Resolves RelatedProductsResolver from the owner's Koin scope whenever it is invoked. The
 * optional qualifier and parameters are forwarded unchanged, and each call performs its own
 * lookup.
 */
package app.settings

import android.content.ComponentCallbacks
import com.galvelio.mobile.model.RelatedProductsResolver
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RelatedProductsResolverInjector(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<RelatedProductsResolver> {
    override fun invoke(): RelatedProductsResolver =
        owner.getKoinScope().get<RelatedProductsResolver>(qualifier, parameters)
}
