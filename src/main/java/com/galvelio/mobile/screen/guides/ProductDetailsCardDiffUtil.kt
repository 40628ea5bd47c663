/*
 * Compares two Card lists for DiffUtil. Every old/new pair counts as the same item, so only the ==
 * check on the Cards decides whether a row is reported as changed.
 */
package com.galvelio.mobile.screen.guides

import androidx.recyclerview.widget.DiffUtil

class ProductDetailsCardDiffUtil(
    private val oldList: List<Card>,
    private val newList: List<Card>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
