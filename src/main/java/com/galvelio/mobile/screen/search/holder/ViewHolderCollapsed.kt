/*
 * Binds one collapsed search result row: it shows or hides a progress indicator from the item's
 * selection flag, builds the row title from the item data and sends clicks to a position-based
 * callback. The title gets a status prefix. Depending on the item's flags, SpannableUtils then
 * formats it with one of three drawables or with none, always along with the current search query.
 */
package com.galvelio.mobile.screen.search.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSpSearchCollapsedBinding
import app.util4.StatusFormatter
import app.widget.SpannableUtils
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.search.model.SearchItemData
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible

class ViewHolderCollapsed(
    private val binding: ItemSpSearchCollapsedBinding,
    val onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click listener reads adapterPosition when the click happens, not when the row is bound,
     * so the callback gets the holder's current position.
     */
    fun onBind(itemData: SearchItemData) {
        initProgress(itemData.isSelected)
        initText(itemData)
        binding.root.setOnClickListener {
            onItemClick.invoke(adapterPosition)
        }
    }

    private fun initProgress(isProgressVisible: Boolean) {
        if (isProgressVisible) {
            binding.itemSpSearchProgress.makeVisible()
        } else {
            binding.itemSpSearchProgress.makeGone()
        }
    }

    private fun initText(it: SearchItemData) = with(binding) {
        val searchQuery = it.searchQuery
        // Grouped items leave out the model number: the text is only the manufacturer and the
        // name.
        val resultString = if (it is SearchItemData.GroupedModelNumbersItem) {
            "${it.manufactureName} ${it.name}"
        } else {
            "${it.manufactureName} ${it.name} ${it.modelNumber}"
        }
        // Secured items that are not pro get an empty status prefix, so their text starts with the
        // joining space. Every other item is prefixed by the formatted status.
        val completeSpanableStringBuilder = "${if (it.isSecured && !it.isPro) "" else StatusFormatter.INSTANCE.getStatus(it.status)} $resultString"
        // Branch order sets the priority. An item that is both pro and secured gets the pro
        // drawable. Only items with none of the three flags get the drawable-free formatting.
        when {
            it.isPro -> itemSpSearchName.text =
                SpannableUtils.highlightStringWithImageSansBold(
                    root.context,
                    completeSpanableStringBuilder,
                    searchQuery,
                    R.drawable.ic_sec_published
                )
            it.isSecured -> itemSpSearchName.text =
                SpannableUtils.highlightStringWithImageSansBold(
                    root.context,
                    completeSpanableStringBuilder,
                    searchQuery,
                    R.drawable.ic_lock_outline_black
                )
            it.isUnlisted -> itemSpSearchName.text =
                SpannableUtils.highlightStringWithImageSansBold(
                    root.context,
                    completeSpanableStringBuilder,
                    searchQuery,
                    R.drawable.unlisted_label
                )
            else -> itemSpSearchName.text =
                SpannableUtils.subStringOpenSansBold(
                    completeSpanableStringBuilder,
                    searchQuery,
                    root.context.applicationContext
                )
        }
    }
}
