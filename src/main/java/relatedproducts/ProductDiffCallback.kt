/*
 * DiffUtil callback that matches related product items across two lists by integrationId and
 * compares their contents with data-class equality. A changed item yields the new item as its
 * payload, which RelatedProductsAdapter uses for a status-only rebind.
 */
package relatedproducts

import androidx.recyclerview.widget.DiffUtil
import app.downloads.RelatedProductItem

/**
 * To calculate what items are changed, or are the same to avoid bindings and unnecessary calls of onBindViewHolder()
 */
class ProductDiffCallback(
    private val oldList: List<RelatedProductItem>,
    private val newList: List<RelatedProductItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].integrationId == newList[newItemPosition].integrationId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldProduct = oldList[oldItemPosition]
        val newProduct = newList[newItemPosition]
        // DiffUtil asks for a payload only for same-identity items whose contents differ, so in
        // practice this returns newProduct.
        return if (oldProduct != newProduct) newProduct else null
    }
}
