/*
 * Binds a list of SearchItemData.DropDownItem into ViewHolderModelNumber rows inside an outer list
 * row. Each click reports both the outer parentPosition and the inner position. The selection is
 * kept apart from the data in a SparseBooleanArray that the caller edits with setSelectedItem and
 * cleanSelections, then calls updateItem to rebind.
 */
package com.galvelio.mobile.screen.search.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSpSearchExpandedInnerBinding
import com.galvelio.mobile.screen.search.holder.ViewHolderModelNumber
import com.galvelio.mobile.screen.search.model.SearchItemData

class SearchAdapterModelNumber(
    val data: List<SearchItemData.DropDownItem> = emptyList(),
    private val parentPosition: Int,
    private val onItemClick: (Int, Int) -> Unit
) : RecyclerView.Adapter<ViewHolderModelNumber>() {

    private var clickedArray = SparseBooleanArray()

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderModelNumber {
        return ItemSpSearchExpandedInnerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            // The holder calls back with its own position, and the adapter adds parentPosition.
            ViewHolderModelNumber(it) {
                onItemClick(it)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolderModelNumber, position: Int) {
        holder.onBind(data[position])
    }

    private fun onItemClick(position: Int) {
        onItemClick.invoke(parentPosition, position)
    }

    fun updateItem(position: Int){
        // The non-null Unit payload marks this as a partial change. Because the payload overload
        // of onBindViewHolder is not overridden, the plain full bind runs.
        notifyItemChanged(position, Unit)
    }

    fun getSelectedItem(): Int {
        // SparseBooleanArray keeps its keys sorted, so this finds the lowest selected position.
        // For example, after put(3), put(1) it returns 1; with no selection it returns -1.
        val boolItemIndex = clickedArray.indexOfValue(true)
        return if(boolItemIndex  != -1) clickedArray.keyAt(boolItemIndex) else -1
    }

    fun setSelectedItem(position: Int) {
        clickedArray.put(position, true)
    }

    /**
     * Removes the entry entirely instead of storing false. Deleting a position that is absent does
     * nothing.
     */
    fun cleanSelections(position: Int) {
        clickedArray.delete(position)
    }
}
