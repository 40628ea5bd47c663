/*
 * Binds a search result that groups several model numbers. The main card shows an image, a name
 * with a status prefix and badge icon, procedure progress, a downloaded label and an optional
 * integration id. A nested list of model numbers uses an adapter passed in on each bind. Expanding
 * fades out and hides two stacked cards and grows the nested list from zero height. Collapsing
 * fades the cards back in and shrinks and hides the list. The change is animated only when the
 * item enables it and onAnimationAttempt agrees, and taps report the adapter position to
 * onItemClick.
 */
package com.galvelio.mobile.screen.search.holder

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemSpSearchExpandedBinding

import app.ui.listeners.ImageLoadVisibilityListener

import app.util4.StatusFormatter

import app.widget.SpannableUtils

import com.galvelio.mobile.R
import com.galvelio.mobile.screen.search.adapter.SearchAdapterModelNumber
import com.galvelio.mobile.screen.search.model.SearchItemData
import com.galvelio.mobile.utils.isVisible
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.bumptech.glide.Glide

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class ViewHolderMultipleModelNumbers(
    private val binding: ItemSpSearchExpandedBinding,
    private val onItemClick: (Int) -> Unit,
    private val onAnimationAttempt: () -> Boolean
) : RecyclerView.ViewHolder(binding.root) {

    private fun initProgressCounter(
        procedureSelectedStep: Int,
        procedureStepsCount: Int
    ) = with(binding.mainContent.itemSpSearchProcedureCounter) {
        // The counter shows only when the total is positive and the selected step is at least 1.
        // Step 2 of 5 fills two fifths of the bar, while step 0 or a total of 0 hides it.
        if (procedureStepsCount > 0 && procedureSelectedStep >= 1) {
            max = procedureStepsCount
            progress = procedureSelectedStep
            makeVisible()
        } else {
            makeGone()
        }
    }

    private fun initStatusText(isDownloaded: Boolean) = with(binding.mainContent.itemSpSearchStatusText) {
        if (isDownloaded) {
            setText(R.string.screen_search_downloaded_label)
        }
        if (isDownloaded) {
            makeVisible()
        } else {
            makeGone()
        }
    }

    private fun initRV(dropDownListAdapter: SearchAdapterModelNumber) = with(binding.itemRV) {
        // A fresh layout manager and the supplied adapter are attached on every bind, so the
        // nested list shows the adapter given for this item rather than one left over from
        // recycling.
        layoutManager = LinearLayoutManager(context)
        adapter = dropDownListAdapter
    }

    private fun initText(item: SearchItemData.MultipleModelNumbersItem) = with(binding) {
        val tail = "${item.manufactureName} ${item.name}"
        // Secured items that are not pro get an empty status, so their text starts with a single
        // space. Pro items keep the formatted status even when secured.
        val status = if (item.isSecured && !item.isPro) {
            ""
        } else {
            StatusFormatter.INSTANCE.getStatus(item.status)
        }
        val text = "$status $tail"
        // The badge is chosen in order: pro, then secured, then unlisted. An item that is both pro
        // and secured shows only the published icon.
        when {
            item.isPro -> {
                mainContent.itemSpSearchName.setText(
                    SpannableUtils.getLockSpannable(root.context, text, R.drawable.ic_sec_published)
                )
            }
            item.isSecured -> {
                mainContent.itemSpSearchName.setText(
                    SpannableUtils.getLockSpannable(root.context, text, R.drawable.ic_lock_outline_black)
                )
            }
            item.isUnlisted -> {
                mainContent.itemSpSearchName.setText(
                    SpannableUtils.getLockSpannable(root.context, text, R.drawable.unlisted_label)
                )
            }
            else -> mainContent.itemSpSearchName.setText(text)
        }
    }

    private fun initImage(imageLink: String) = with(binding) {
        // Clipping to the outline makes the image follow the shape of the view's outline, for
        // example rounded corners.
        mainContent.itemSpSearchImage.clipToOutline = true
        // The loader view that onBind made visible is passed to ImageLoadVisibilityListener
        // together with this load request.
        Glide.with(root.context)
            .load(imageLink)
            .placeholder(R.drawable.ic_item_search_image_placeholder)
            .listener(ImageLoadVisibilityListener(mainContent.itemSpSearchBiltLoader))
            .into(mainContent.itemSpSearchImage)
    }

    private fun initModelIntegrationId(
        show: Boolean,
        modelIntegrationId: String
    ) = if (show) {
        binding.mainContent.modelIntegrationId.text = modelIntegrationId
        binding.mainContent.modelIntegrationId.makeVisible()
    } else {
        binding.mainContent.modelIntegrationId.makeGone()
    }

    private fun initExpandedState(
        isExpanded: Boolean,
        isNeedAnimation: Boolean
    ) {
        if (isExpanded) {
            showExpandedState(isNeedAnimation)
        } else {
            hideExpandedState(isNeedAnimation)
        }
    }

    fun onBind(
        itemData: SearchItemData.MultipleModelNumbersItem,
        dropDownListAdapter: SearchAdapterModelNumber
    ) = with(binding) {
        // Loader visibility is reset before anything else, because a recycled holder may still
        // show the state of a previous item.
        mainContent.itemSpSearchBiltLoader.makeVisible()
        mainContent.itemSpSearchBiltLoaderSample.makeGone()
        initProgressCounter(itemData.procedureSelectedStep, itemData.procedureStepsCount)
        initStatusText(itemData.isDownloaded)
        initRV(dropDownListAdapter)
        initText(item = itemData)
        initImage(itemData.imageUrl)
        // Because of the && short-circuit, onAnimationAttempt is invoked only when the item
        // enables animation. Its answer decides whether this bind animates or snaps to the
        // expanded or collapsed state.
        initExpandedState(
            itemData.isExpanded,
            itemData.enableAnimation && onAnimationAttempt.invoke()
        )
        initModelIntegrationId(itemData.showModelIntegrationId, itemData.modelIntegrationId)
        root.setOnClickListener {
            onItemClick.invoke(adapterPosition)
        }
    }

    private fun showExpandedState(isNeedAnimation: Boolean) = with(binding) {
        if (isNeedAnimation) {
            (cardView2).animate()
                .translationY(-50f)
                .setDuration(300)
                .alpha(0f)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}

                    override fun onAnimationEnd(p0: Animator) {
                        // A card leaves the layout only after its fade-out has finished, so it
                        // stays visible while it fades.
                        if (cardView2.isVisible) {
                            cardView2.makeGone()
                        }
                    }

                    override fun onAnimationCancel(p0: Animator) {}

                    override fun onAnimationRepeat(p0: Animator) {}
                })
                .start()
            cardView3.animate()
                .translationY(-50f)
                .alpha(0f)
                .setDuration(300)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}

                    override fun onAnimationEnd(p0: Animator) {
                        if (cardView3.isVisible) {
                            cardView3.makeGone()
                        }
                    }

                    override fun onAnimationCancel(p0: Animator) {}

                    override fun onAnimationRepeat(p0: Animator) {}
                })
                .start()
            // Measuring at the parent's exact width with an unspecified height gives the list's
            // full content height before it appears. For example, five 100px rows give a
            // targetHeight of 500.
            itemRV.measure(
                View.MeasureSpec.makeMeasureSpec((itemRV.parent as View).width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val targetHeight = itemRV.measuredHeight
            // The height starts at 0 so the list grows from nothing once it becomes visible.
            itemRV.layoutParams.height = 0
            itemRV.makeVisible()
            itemRV.animate()
                .setUpdateListener { valueAnimator ->
                    // Grow the list from zero to its measured height as the animation runs
                    val interpolatedTime = valueAnimator.animatedFraction.takeIf { it > 0 }
                    // A fraction of 0 is skipped. At fraction 1 the height goes back to
                    // WRAP_CONTENT so later content can resize the list. Before that the height
                    // scales with the fraction: 0.4 of 500 gives 200.
                    if (interpolatedTime != null) {
                        itemRV.layoutParams.height =
                            if (interpolatedTime == 1f) {
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            } else {
                                (targetHeight * interpolatedTime).toInt()
                            }
                        itemRV.requestLayout()
                    }
                }
                .setDuration(500)
                .alpha(1f)
                .translationY(0f)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        } else {
            // Without animation, the cards jump straight to the values the expand animation would
            // end with, so both paths leave the same state.
            cardView2.translationY = -50f
            cardView2.alpha = 0f
            cardView2.makeGone()

            cardView3.translationY = -50f
            cardView3.alpha = 0f
            cardView3.makeGone()

            itemRV.translationY = 0f
            itemRV.alpha = 1f
            itemRV.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemRV.makeVisible()
            itemRV.requestLayout()
        }
    }

    /**
     * Collapse is the reverse of showExpandedState. The cards fade back in over 150 ms, while the
     * list shrinks over 500 ms.
     */
    private fun hideExpandedState(isNeedAnimation: Boolean) =
        with(binding) {
            if (isNeedAnimation) {
                (cardView2).animate()
                    .translationY(0f)
                    .setDuration(150)
                    .alpha(1f)
                    .setListener(object : Animator.AnimatorListener {
                        // Cards are made visible when the fade-in starts, because expanding left
                        // them gone.
                        override fun onAnimationStart(p0: Animator) {
                            if (!cardView2.isVisible) {
                                cardView2.makeVisible()
                            }
                        }

                        override fun onAnimationEnd(p0: Animator) {}

                        override fun onAnimationCancel(p0: Animator) {}

                        override fun onAnimationRepeat(p0: Animator) {}
                    })
                    .start()
                cardView3.animate()
                    .translationY(0f)
                    .setDuration(150)
                    .alpha(1f)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                            if (!cardView3.isVisible) {
                                cardView3.makeVisible()
                            }
                        }

                        override fun onAnimationEnd(p0: Animator) {}

                        override fun onAnimationCancel(p0: Animator) {}

                        override fun onAnimationRepeat(p0: Animator) {}
                    })
                    .start()

                // The shrink starts from the list's last measured height. For example, 500 at
                // fraction 0.25 becomes 500 - 125 = 375.
                val targetHeight = itemRV.measuredHeight
                itemRV.animate()
                    .setUpdateListener { valueAnimator ->
                        // Shrink the list down to nothing, hiding it once the animation completes
                        val interpolatedTime = valueAnimator.animatedFraction.takeIf { it > 0 }
                        if (interpolatedTime != null) {
                            // When the animation completes, the list is hidden instead of being
                            // set to zero height.
                            if (interpolatedTime == 1f) {
                                itemRV.makeGone()
                            } else {
                                itemRV.layoutParams.height =
                                    targetHeight - (targetHeight * interpolatedTime).toInt()
                            }
                            itemRV.requestLayout()
                        }
                    }
                    .setDuration(500)
                    .alpha(0f)
                    .translationY(-mainCardView.height.toFloat())
                    .setInterpolator(FastOutSlowInInterpolator())
                    .start()
            } else {
                // Each view's running animation is cancelled first, so it stops changing the
                // values set here.
                with(cardView2) {
                    animate().cancel()
                    translationY = 0f
                    alpha = 1f
                    makeVisible()
                }
                with(cardView3) {
                    animate().cancel()
                    translationY = 0f
                    alpha = 1f
                    makeVisible()
                }
                with(itemRV) {
                    animate().cancel()
                    // The list is moved up by the main card's height and hidden, matching where
                    // the animated collapse ends.
                    translationY = -mainCardView.height.toFloat()
                    makeGone()
                }
            }
        }
}
