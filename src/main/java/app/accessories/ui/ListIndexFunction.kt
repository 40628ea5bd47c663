package app.accessories.ui

/**
 * Applies [function] to the element of [list] at the given index.
 */
class ListIndexFunction(
    val function: (Any?)->Any?,
    val list: List<Any?>
) : (Int)->Any?{

    override fun invoke(index: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException before function runs.
        return function(list[index])
    }
}
