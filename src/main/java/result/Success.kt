/*
 * Successful result holding an untyped, possibly null value.
 */
package result

data class Success(
    val result: Any?
) : ResultBase()
