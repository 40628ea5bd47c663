/*
 * Singleton RequestResult for an absent or empty value, printed as Empty.
 */
package app.result2

object EmptyRequestResult : RequestResult<Nothing>() {
    override fun equals(other: Any?): Boolean = other is EmptyRequestResult

    override fun hashCode(): Int = -1313701158

    override fun toString(): String = "Empty"
}
