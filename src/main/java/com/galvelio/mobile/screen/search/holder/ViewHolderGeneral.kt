/*
 * Binds a full search result row: selection progress, a procedure step counter, a loaded image, a
 * downloaded label, the title text and an optional integration id. onBind drives each part from
 * one GeneralItem. Each part except the downloaded label's text both sets and clears its views, so
 * a recycled holder keeps none of those from its previous item.
 */
package com.galvelio.mobile.screen.search.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSpSearchBinding
import app.ui.listeners.ImageLoadVisibilityListener
import app.util4.StatusFormatter
import app.widget.SpannableUtils
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.search.model.SearchItemData
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.bumptech.glide.Glide

class ViewHolderGeneral(
    private val binding: ItemSpSearchBinding,
    val onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(itemData: SearchItemData.GeneralItem) {
        initProgress(itemData.isSelected)
        initProgressCounter(itemData.procedureSelectedStep, itemData.procedureStepsCount)
        initImage(itemData.imageUrl)
        initStatusText(itemData.isProductDownloaded)
        initText(itemData)
        initModelIntegrationId(itemData.showModelIntegrationId, itemData.modelIntegrationId)
        binding.root.setOnClickListener {
            onItemClick.invoke(adapterPosition)
        }
    }

    private fun initProgress(isProgressVisible: Boolean) {
        if (isProgressVisible) {
            binding.mainContent.itemSpSearchProgress.makeVisible()
        } else {
            binding.mainContent.itemSpSearchProgress.makeGone()
        }
    }

    private fun initProgressCounter(procedureSelectedStep: Int, procedureStepsCount: Int) {
        // The counter shows only when there are steps and a step is chosen. For step 2 of 5 it
        // sets max 5 and progress 2; a step of 0 or a count of 0 hides it.
        if (procedureStepsCount > 0 && procedureSelectedStep >= 1) {
            binding.mainContent.itemSpSearchProcedureCounter.max = procedureStepsCount
            binding.mainContent.itemSpSearchProcedureCounter.progress = procedureSelectedStep
            binding.mainContent.itemSpSearchProcedureCounter.makeVisible()
        } else {
            binding.mainContent.itemSpSearchProcedureCounter.makeGone()
        }
    }

    private fun initImage(imageLink: String) {
        with(binding.mainContent) {
            // Clips the image to its view's outline so the loaded picture follows the view's
            // shape.
            itemSpSearchImage.clipToOutline = true
            // Glide shows the placeholder until the link loads, and itemSpSearchBiltLoader is
            // handed to ImageLoadVisibilityListener for the load result.
            Glide.with(binding.root.rootView.context)
                .load(imageLink)
                .placeholder(R.drawable.ic_item_search_image_placeholder)
                .listener(ImageLoadVisibilityListener(itemSpSearchBiltLoader))
                .into(itemSpSearchImage)
        }
    }

    private fun initStatusText(isDownloaded: Boolean) {
        if (isDownloaded) {
            // The label text is set only when the item is downloaded. In the other case the view
            // is gone, so its old text is left untouched.
            binding.mainContent.itemSpSearchStatusText.setText(R.string.screen_search_downloaded_label)
        }
        binding.mainContent.itemSpSearchStatusText.run { if (isDownloaded) makeVisible() else makeGone() }
    }

    private fun initText(it: SearchItemData.GeneralItem) = with(binding) {
        val resultString = "${it.manufactureName} ${it.name} ${it.modelNumber}"
        // Secured items that are not pro drop the status prefix here too. The drawable variants
        // use getLockSpannable without the search query, and items with no flag get the plain
        // string.
        val completeSpanableStringBuilder = "${if (it.isSecured && !it.isPro) "" else StatusFormatter.INSTANCE.getStatus(it.status)} $resultString"
        when {
            it.isPro -> mainContent.itemSpSearchName.text =
                SpannableUtils.getLockSpannable(root.context, completeSpanableStringBuilder, R.drawable.ic_sec_published)
            it.isSecured -> mainContent.itemSpSearchName.text =
                SpannableUtils.getLockSpannable(root.context, completeSpanableStringBuilder, R.drawable.ic_lock_outline_black)
            it.isUnlisted -> mainContent.itemSpSearchName.text =
                SpannableUtils.getLockSpannable(root.context, completeSpanableStringBuilder, R.drawable.unlisted_label)
            else -> mainContent.itemSpSearchName.text = completeSpanableStringBuilder
        }
    }

    private fun initModelIntegrationId(show: Boolean, modelIntegrationId: String) {
        if (show) {
            binding.mainContent.modelIntegrationId.text = modelIntegrationId
            binding.mainContent.modelIntegrationId.makeVisible()
        } else {
            binding.mainContent.modelIntegrationId.makeGone()
        }
    }
}
