package account

import android.content.ComponentCallbacks
import brands.AppSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [AppSession] from the Koin scope of [callbacks] when invoked.
 * @param callbacks component whose Koin scope is used
 * @param qualifier Koin qualifier
 * @param parameterList definition of the injection parameters
 */
class KoinLazyProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameterList: ParametersDefinition?,
) : () -> AppSession {
	/**
	 * Each call queries the scope again, and whether the same instance comes back depends on how
	 * AppSession is declared in Koin.
	 */
	override fun invoke(): AppSession {
		return this.callbacks.getKoinScope()
			.get(AppSession::class, qualifier, parameterList)
	}
}
