/*
 * Binds a search result that groups several model numbers into one expandable card. onBind fills
 * the header (counter, downloaded label, title, image set and integration id), attaches the
 * caller's adapter to the nested list, then applies the expanded or collapsed state. Expanding
 * fades and lifts the two back cards away and grows the nested list to its measured height;
 * collapsing brings the cards back and shrinks the list until it is gone. Animation runs only when
 * the item allows it and the onAnimationAttempt callback agrees. Otherwise the end state is set at
 * once.
 */
package com.galvelio.mobile.screen.search.holder

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.ui.binding.ItemSpSearchExpandedBinding
import app.util4.StatusFormatter
import app.widget.SpannableUtils
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.search.adapter.SearchAdapterModelNumber
import com.galvelio.mobile.screen.search.model.SearchItemData
import com.galvelio.mobile.utils.isVisible
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible

class ViewHolderGroupedModelNumbers(
    private val binding: ItemSpSearchExpandedBinding,
    private val onItemClick: (Int) -> Unit,
    private val onAnimationAttempt: () -> Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The steps run in this order so the nested list already has its adapter when the expanded
     * state measures it.
     */
    fun onBind(
        itemData: SearchItemData.GroupedModelNumbersItem,
        dropDownListAdapter: SearchAdapterModelNumber
    ) {
        // Hides the single loader and shows the sample view, which initImage fills with the whole
        // URL list.
        binding.mainContent.itemSpSearchBiltLoader.makeGone()
        binding.mainContent.itemSpSearchBiltLoaderSample.makeVisible()
        initProgressCounter(itemData.procedureSelectedStep, itemData.procedureStepsCount)
        initStatusText(itemData.isDownloaded)
        initRV(dropDownListAdapter)
        initText(itemData)
        initImage(itemData.imageUrlList)
        // The && short-circuits, so onAnimationAttempt is called only for items that enable
        // animation. Its result then decides whether this bind animates.
        initExpandedState(itemData.isExpanded, itemData.enableAnimation && onAnimationAttempt.invoke())
        initModelIntegrationId(itemData.showModelIntegrationId, itemData.modelIntegrationId)
        binding.root.setOnClickListener {
            onItemClick.invoke(adapterPosition)
        }
    }

    private fun initImage(imageUrlList: List<String>) {
        binding.mainContent.itemSpSearchBiltLoaderSample.init(imageUrlList, R.drawable.ic_item_search_image_placeholder)
    }

    private fun initText(itemData: SearchItemData.GroupedModelNumbersItem) {
        val resultString = "${itemData.manufactureName} ${itemData.name}"
        // The title leaves out the model number. The same flag priority picks the drawable, with
        // pro ahead of secured and secured ahead of unlisted.
        val completeSpanableStringBuilder = "${if (itemData.isSecured && !itemData.isPro) "" else StatusFormatter.INSTANCE.getStatus(itemData.status)} $resultString"
        when {
            itemData.isPro -> binding.mainContent.itemSpSearchName.text =
                SpannableUtils.getLockSpannable(binding.root.context, completeSpanableStringBuilder, R.drawable.ic_sec_published)
            itemData.isSecured -> binding.mainContent.itemSpSearchName.text =
                SpannableUtils.getLockSpannable(binding.root.context, completeSpanableStringBuilder, R.drawable.ic_lock_outline_black)
            itemData.isUnlisted -> binding.mainContent.itemSpSearchName.text =
                SpannableUtils.getLockSpannable(binding.root.context, completeSpanableStringBuilder, R.drawable.unlisted_label)
            else -> binding.mainContent.itemSpSearchName.text = completeSpanableStringBuilder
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

    private fun initProgressCounter(procedureSelectedStep: Int, procedureStepsCount: Int) {
        // Visible only when the step count is positive and the chosen step is at least 1.
        if (procedureStepsCount > 0 && procedureSelectedStep >= 1) {
            binding.mainContent.itemSpSearchProcedureCounter.max = procedureStepsCount
            binding.mainContent.itemSpSearchProcedureCounter.progress = procedureSelectedStep
            binding.mainContent.itemSpSearchProcedureCounter.makeVisible()
        } else {
            binding.mainContent.itemSpSearchProcedureCounter.makeGone()
        }
    }

    private fun initRV(dropDownListAdapter: SearchAdapterModelNumber) {
        with(binding.itemRV) {
            // A new LinearLayoutManager is created on every bind, and the adapter supplied by the
            // caller replaces the previous one.
            layoutManager = LinearLayoutManager(context)
            adapter = dropDownListAdapter
        }
    }

    private fun initStatusText(isDownloaded: Boolean) {
        if (isDownloaded) {
            binding.mainContent.itemSpSearchStatusText.setText(R.string.screen_search_downloaded_label)
        }
        binding.mainContent.itemSpSearchStatusText.run { if (isDownloaded) makeVisible() else makeGone() }
    }

    private fun initExpandedState(isExpanded: Boolean, isNeedAnimation: Boolean) {
        if (isExpanded) {
            showExpandedState(isNeedAnimation)
        } else {
            hideExpandedState(isNeedAnimation)
        }
    }

    /**
     * When expanding, the two back cards rise 50 pixels and fade out over 300 ms, then are hidden.
     * At the same time the list fades in, slides back to 0 and grows over 500 ms.
     */
    private fun showExpandedState(isNeedAnimation: Boolean) = with(binding) {
        if (isNeedAnimation) {
            cardView2.animate()
                .translationY(-50F)
                .setDuration(300)
                .alpha(0F)
                .setListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // The card is hidden only after the fade ends, so it stays on screen
                            // while it disappears.
                            if (cardView2.isVisible) {
                                cardView2.makeGone()
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    }
                )
                .start()

            cardView3.animate()
                .translationY(-50F)
                .alpha(0F)
                .setDuration(300)
                .setListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            if (cardView3.isVisible) {
                                cardView3.makeGone()
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    }
                )
                .start()

            // Measures the list at the parent's exact width and with unbounded height to get its
            // full content height. The height is then set to 0 for the grow animation.
            itemRV.measure(
                View.MeasureSpec.makeMeasureSpec((itemRV.parent as View).width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            val initialHeight = itemRV.measuredHeight
            itemRV.layoutParams.height = 0
            itemRV.makeVisible()

            // Grows the list from zero to its measured height, then lets it wrap its content
            itemRV.animate()
                .setUpdateListener {
                    // The height follows the fraction: with a measured height of 400, fraction
                    // 0.25 gives 100. At exactly 1 it switches to WRAP_CONTENT so later content
                    // changes still size the list. Frames at 0 leave the height as set above.
                    val animatedValue = it.animatedFraction
                    if (animatedValue > 0)
                        with(binding.itemRV) {
                            layoutParams.height = if (animatedValue == 1f) {
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            } else {
                                (initialHeight * animatedValue).toInt()
                            }
                            requestLayout()
                        }
                }
                .setDuration(500)
                .alpha(1F)
                .translationY(0F)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        } else {
            // Without animation the end state is applied at once. The cards are hidden at their
            // faded, raised values, and the list is shown at full size, ready for a later animated
            // collapse.
            cardView2.translationY = -50F
            cardView2.alpha = 0f
            cardView2.makeGone()
            cardView3.translationY = -50F
            cardView3.alpha = 0f
            cardView3.makeGone()
            itemRV.translationY = 0F
            itemRV.alpha = 1F
            itemRV.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemRV.makeVisible()
            itemRV.requestLayout()
        }
    }

    /**
     * Collapsing mirrors expansion: the cards return to translation 0 and alpha 1 in 150 ms, while
     * the list fades, shrinks and slides up by the main card's height in 500 ms.
     */
    private fun hideExpandedState(isNeedAnimation: Boolean) = with(binding) {

        if (isNeedAnimation) {
            cardView2.animate()
                .translationY(0F)
                .setDuration(150)
                .alpha(1F)
                .setListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // The card is made visible at the start so the fade-in can be seen.
                            if (cardView2.isVisible.not()) {
                                cardView2.makeVisible()
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {}

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    }
                )
                .start()

            cardView3.animate()
                .translationY(0F)
                .setDuration(150)
                .alpha(1F)
                .setListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            if (cardView3.isVisible.not()) {
                                cardView3.makeVisible()
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {}

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    }
                )
                .start()

            // Uses the list's last measured height; no new measure pass runs here.
            val initialHeight = itemRV.measuredHeight

            // Shrinks the list towards zero height and hides it once the animation ends
            itemRV.animate()
                .setUpdateListener {
                    val animatedValue = it.animatedFraction
                    if (animatedValue > 0) {
                        val progress = animatedValue
                        with(binding.itemRV) {
                            if (progress == 1f) {
                                makeGone()
                            } else {
                                // With a height of 400, fraction 0.25 leaves 300 and 0.9 leaves
                                // 40. At 1 the list is made gone instead of being set to 0.
                                layoutParams.height = initialHeight - (initialHeight * progress).toInt()
                            }
                            requestLayout()
                        }
                    }
                }
                .setDuration(500)
                .alpha(0F)
                .translationY(-mainCardView.height.toFloat())
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        } else {
            // Cancels any running animation first so its later frames cannot overwrite the values
            // set directly here.
            cardView2.animate().cancel()
            cardView2.translationY = 0F
            cardView2.alpha = 1F
            cardView2.makeVisible()
            cardView3.animate().cancel()
            cardView3.translationY = 0F
            cardView3.alpha = 1F
            cardView3.makeVisible()
            itemRV.animate().cancel()
            // Puts the list at the same raised offset the animated collapse ends at, so a later
            // expansion slides it down to 0.
            itemRV.translationY = -mainCardView.height.toFloat()
            itemRV.makeGone()
        }
    }
}
