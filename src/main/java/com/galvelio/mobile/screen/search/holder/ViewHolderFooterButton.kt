/*
 * Binds the footer action button: it can replace the button label, and it hands the bound footer
 * item to the click callback.
 */
package com.galvelio.mobile.screen.search.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSpSearchViewAllButtonBinding
import com.galvelio.mobile.screen.search.model.SearchItemData

class ViewHolderFooterButton(
    private val binding: ItemSpSearchViewAllButtonBinding,
    private val footerButtonClick: (SearchItemData.FooterButtonItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(
        itemData: SearchItemData.FooterButtonItem
    ) = with(binding) {
        // Keeps the layout's default label when no text is provided
        itemData.buttonText.takeIf { !it.isBlank() }?.let {
            allProducts.text = it
        }
        // The callback receives the item itself rather than a position, so it gets the footer data
        // directly.
        allProducts.setOnClickListener {
            footerButtonClick.invoke(itemData)
        }
    }
}
