/*
 * A function object that looks up a FileManager in the component's Koin scope on each call,
 * forwarding the stored qualifier and parameters.
 */
package productinfo

import android.content.ComponentCallbacks
import files.FileManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FileManagerProvider(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> FileManager {
    override fun invoke(): FileManager = callbacks.getKoinScope().get(FileManager::class, qualifier, parameters)
}
