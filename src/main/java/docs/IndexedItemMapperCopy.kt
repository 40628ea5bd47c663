/*
 * Returns mapper applied to items[index]; an out-of-range index throws.
 */
package docs

class IndexedItemMapperCopy(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
