/*
 * Resolves a size at once by returning the fixed Size it was built with.
 */
package app.ui.size

data class RealSizeResolver(private val size: Size) : SizeResolver {
    override suspend fun size() = size
}
