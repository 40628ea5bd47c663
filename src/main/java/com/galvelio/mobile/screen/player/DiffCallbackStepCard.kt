/*
 * Lets DiffUtil compare two step-card lists by their sizes and by two flags on each card.
 */
package com.galvelio.mobile.screen.player

import androidx.recyclerview.widget.DiffUtil

class DiffCallbackStepCard(
        private val oldStepList: List<StepCard>,
        private val newStepList: List<StepCard>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldStepList.size
    }

    override fun getNewListSize(): Int {
        return newStepList.size
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        // Every old/new pair counts as the same item, so the content check below decides which
        // positions are rebound.
        return true
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = oldStepList[oldPosition]
        val newItem = newStepList[newPosition]
        // Only the highlight and current-step flags are compared; a change in any other field does
        // not trigger a rebind.
        val areContentsTheSame = oldItem.isNeedHighlightStep == newItem.isNeedHighlightStep &&
                oldItem.isCurrentStep == newItem.isCurrentStep
        return areContentsTheSame
    }
}
