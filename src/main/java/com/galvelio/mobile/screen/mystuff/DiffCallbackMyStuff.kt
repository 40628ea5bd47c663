/*
 * Tells DiffUtil how two snapshots of grid items differ: rows are matched by id, and a matched
 * pair counts as unchanged only when every listed field is equal. Both lists are held by reference
 * while the diff runs.
 */
package com.galvelio.mobile.screen.mystuff

import androidx.recyclerview.widget.DiffUtil
import com.galvelio.mobile.model.vo.GridLayoutVO

internal class DiffCallbackMyStuff(private val oldList: List<GridLayoutVO?>, private val newList: List<GridLayoutVO?>) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Every chain is null-safe, so two null entries count as equal. A change in any one field
        // makes DiffUtil rebind that row.
        return oldList[oldItemPosition]?.product?.productName == newList[newItemPosition]?.product?.productName &&
                oldItem?.isVisibleUpdateButton == newItem?.isVisibleUpdateButton &&
                oldItem?.productModel?.modelNumber == newItem?.productModel?.modelNumber &&
                oldList[oldItemPosition]?.product?.isRegistered == newList[newItemPosition]?.product?.isRegistered &&
                oldList[oldItemPosition]?.product?.modelNumber == newList[newItemPosition]?.product?.modelNumber &&
                oldList[oldItemPosition]?.product?.downloadDate == newList[newItemPosition]?.product?.downloadDate &&
                oldList[oldItemPosition]?.product?.attribute?.snapFileLength == newList[newItemPosition]?.product?.attribute?.snapFileLength &&
                oldList[oldItemPosition]?.product?.hasRoamingReceipts == newList[newItemPosition]?.product?.hasRoamingReceipts
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two null entries match, and a null entry matches a non-null one whose id is null.
        return oldList[oldItemPosition]?.id == newList[newItemPosition]?.id
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
