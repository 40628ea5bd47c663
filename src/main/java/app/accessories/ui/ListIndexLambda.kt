package app.accessories.ui

/**
 * Applies [function] to the element of [list] at the given index.
 */
class ListIndexLambda(
    val function: (Any?) -> Any?,
    val list: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws before function is called.
        return function(list[index])
    }

}
