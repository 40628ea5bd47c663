package accessories.ui

// Applies the wrapped function to the item at the given index.
class ListItemTransform(
    val transform: (Any?) -> Any?,
    val items: List<*>
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = transform(items[index])
}
