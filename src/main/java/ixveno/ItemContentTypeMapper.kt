/*
 * Maps a grid index to a content type by applying the selector to items[index].
 */
package ixveno

import app.accessory.Accessory

class ItemContentTypeMapper(
    private val accessories: (Accessory) -> Any?,
    private val items: List<Accessory>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = accessories(items.get(index))
}
