/*
 * Binds the header row of the search results, filling in a localized count of results and hiding
 * the top divider when images are enabled. The string helper comes from Koin through the inject
 * delegate.
 */
package com.galvelio.mobile.screen.search.holder

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemSearchResultLabelNewBinding

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import app.util4.DeviceHelper

import com.galvelio.mobile.R
import com.galvelio.mobile.screen.search.model.SearchItemData
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible

class ViewHolderHeader(
    private val binding: ItemSearchResultLabelNewBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val stringUtil: StringUtil by inject()

    fun onBind(itemData: SearchItemData.HeaderCounterItem) {
        val context = binding.root.context

        // Exactly one result picks the singular template, and every other count uses the plural
        // one, including 0 and 1500.
        val labelRes =
            if (itemData.count == 1) {
                R.string.screen_search_search_results_count_label_single_result
            } else {
                R.string.screen_search_search_results_count_label
            }

        // The template's "count" placeholder is replaced with the count after DeviceHelper formats
        // it, so a count of 3 fills the plural template with the formatted "3".
        binding.tvResults.text =
            stringUtil.strSubstitute(
                context.getString(labelRes),
                "count",
                DeviceHelper.getFormatNumberString(itemData.count.toString())
            )

        with(binding.itemSpSearchTopDivider) {
            if (itemData.isImageEnabled) {
                makeGone()
            } else {
                makeVisible()
            }
        }
    }
}
