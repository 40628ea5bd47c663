/*
 * Lazily resolves the file download API from Koin each time this function is invoked, not when the
 * factory is built.
 */
package app.download4

import com.galvelio.selteza.api.file.FileDownloadApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [FileDownloadApi] from Koin when invoked.
 */
internal class FileDownloadApiFactory(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Returns Any, so callers cast it, and a missing definition makes Koin throw here rather than
     * earlier.
     */
    override fun invoke(): Any {
        return koinComponent.getKoin().get(FileDownloadApi::class, qualifier, parameters)
    }
}
