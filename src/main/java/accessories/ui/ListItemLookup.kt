package accessories.ui

// Applies the wrapped function to the item at the given index.
class ListItemLookup(
    val lookup: (Any?) -> Any?,
    val items: List<*>
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = lookup(items[index])
}
