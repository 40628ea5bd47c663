/*
 * Binds one model-number row inside an expanded search result. It shows the number, or a fallback
 * label with a different colour when the number is blank. It sets a status label and a progress
 * indicator from the item's flags. A tap reports the row's adapter position to the onItemClick
 * callback supplied by the owner.
 */
package com.galvelio.mobile.screen.search.holder

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemSpSearchExpandedInnerBinding

import com.galvelio.mobile.R
import com.galvelio.mobile.screen.search.model.SearchItemData
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible

import androidx.core.content.ContextCompat

class ViewHolderModelNumber(
    private val binding: ItemSpSearchExpandedInnerBinding,
    val onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private fun initProgress(selected: Boolean) {
        with(binding.itemSpSearchInnerProgress) {
            if (selected) {
                makeVisible()
            } else {
                makeGone()
            }
        }
    }

    /**
     * The downloaded label wins over registered only when the row has no model number or its
     * number is saved. For example, a downloaded row with an unsaved, non-blank number that is
     * registered shows the registered label. With no label to show, the view is made invisible.
     */
    private fun initStatus(
        isProductDownloaded: Boolean,
        isNumberSaved: Boolean,
        isNumberRegistered: Boolean,
        isModelNumberBlank: Boolean
    ) = with(binding.itemSpSearchInnerStatusText) {
        if (isProductDownloaded && (isModelNumberBlank || isNumberSaved)) {
            setText(R.string.screen_search_downloaded_label)
            makeVisible()
        } else if (isNumberRegistered) {
            setText(R.string.screen_search_registered_label)
            makeVisible()
        } else {
            makeInvisible()
        }
    }

    /**
     * Every view state is set on each bind, so a recycled holder does not keep anything from the
     * item it showed before.
     */
    fun onBind(itemData: SearchItemData.DropDownItem) = with(binding) {
        val isModelNumberBlank = itemData.modelNumber.isBlank()
        val noModelNumText = root.context.getString(R.string.screen_search_no_model_number)
        itemSpSearchInnerName.setText(if (!isModelNumberBlank) itemData.modelNumber else noModelNumText)
        val color =
            if (isModelNumberBlank) {
                R.color.color_item_inner_search_status_text
            } else {
                R.color.color_item_inner_search_model_number_text
            }
        itemSpSearchInnerName.setTextColor(ContextCompat.getColor(root.context, color))

        initStatus(
            isProductDownloaded = itemData.isProductDownloaded,
            isNumberSaved = itemData.isModelNumberSaved,
            isNumberRegistered = itemData.isRegistered,
            isModelNumberBlank = isModelNumberBlank
        )
        // The progress indicator appears only on the selected row.
        initProgress(itemData.isSelected)

        // The position is read when the tap happens, not when the row is bound, so it follows
        // later moves of the row. It is RecyclerView.NO_POSITION if the row is no longer in the
        // adapter.
        root.setOnClickListener {
            onItemClick.invoke(adapterPosition)
        }
    }
}
