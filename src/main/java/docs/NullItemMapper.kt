/*
 * Singleton mapper that ignores its argument and returns null for any input.
 */
package docs

object NullItemMapper : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
