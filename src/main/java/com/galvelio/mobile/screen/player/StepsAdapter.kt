/*
 * Holds the step cards behind the step strip and applies every change through DiffUtil. Each
 * update replaces the whole backing list and lets DiffCallbackStepCard work out which rows change.
 * initSteps records the display width for new holders and loads the cards. updateCurrentStep
 * rebuilds the list with a single card flagged as current. Only one view type exists.
 */
package com.galvelio.mobile.screen.player

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galvelio.mobile.R
import errors.ErrorReporter
import viewutils.inflateView

class StepsAdapter(private val clickListener: (Int) -> Unit) :
    RecyclerView.Adapter<StepViewHolder>() {
    /**
     * Given to holders only when they are created, so holders built before initSteps keep the
     * width they got then.
     */
    private var displayWidth = 0

    private val steps: MutableList<StepCard> = mutableListOf()

    /**
     * The diff must be calculated against the old contents before steps is cleared. Dispatching
     * after the replacement keeps getItemCount in step with the notified changes.
     */
    private fun runDiffUtilCallback(newStepList: List<StepCard>) {
        val diffCallback = DiffCallbackStepCard(steps, newStepList)
        val result = DiffUtil.calculateDiff(diffCallback)
        steps.clear()
        steps.addAll(newStepList)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        return when (viewType) {
            MIDDLE_ITEM_TYPE -> StepViewHolder(
                parent.inflateView(R.layout.item_middle_step, parent, false),
                clickListener,
                displayWidth
            )
            else -> {
                ErrorReporter.report("StepsAdapter incorrect view type")
                // RecyclerView can't take a null holder either; it would fail on it the same way.
                throw IllegalStateException("StepsAdapter incorrect view type")
            }
        }
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bindData(steps[position])
    }

    override fun getItemViewType(position: Int): Int {
        return MIDDLE_ITEM_TYPE
    }

    override fun getItemCount() = steps.size

    fun initSteps(newSteps: List<StepCard>, displayWidth: Int) {
        this.displayWidth = displayWidth
        runDiffUtilCallback(newSteps)
    }

    fun updateCurrentStep(progress: Int) {
        if (progress < 0) return
        val list = arrayListOf<StepCard>()
        // Copies the cards before changing any flags, so the old list used by the diff keeps its
        // earlier isCurrentStep values and the change can be detected.
        list.addAll(steps.map { it.copy() })

        list.forEach {
            it.isCurrentStep = false
        }
        // A progress past the end clears every flag. For example, with 5 cards and progress 7, no
        // card is current.
        if (list.size > progress) {
            list[progress].isCurrentStep = true
        }

        runDiffUtilCallback(list)
    }

    companion object {
        const val MIDDLE_ITEM_TYPE = 2
    }
}
