/*
 * Lazy supplier that resolves DownloadService from the owner's Koin scope on each invoke, passing
 * the optional qualifier and parameters; the Any? result must be cast.
 */
package app.guides

import android.content.ComponentCallbacks
import downloadstate.DownloadService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DownloadManagerProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override operator fun invoke(): Any? = owner.getKoinScope().get(DownloadService::class, qualifier, parameters)
}
