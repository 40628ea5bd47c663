/*
 * Ignores its argument and always returns null, whatever it is passed.
 */
package app.accessories.ui

object NullReturningFunction : (Any?)->Nothing?{
    override fun invoke(p0: Any?): Nothing? {
        return null
    }
}
