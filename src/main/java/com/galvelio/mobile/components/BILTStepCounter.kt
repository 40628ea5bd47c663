/*
 * Frame layout that inflates a step counter layout into itself at construction and forwards its
 * setters to a description text, a step value text and a progress bar. Set the maximum before the
 * step, because the bar clamps progress to its max; cleanProgress puts it back to zero.
 */
package com.galvelio.mobile.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.StepCounterBinding

class BILTStepCounter(context: Context, attributeSet: AttributeSet): FrameLayout(context, attributeSet) {
    val binding = StepCounterBinding.inflate(LayoutInflater.from(context), this, true)

    fun cleanProgress() {
        binding.progressBar.progress = 0
    }

    fun setDescription(description: String?) {
        binding.description.text = description
    }

    fun setMaxProgress(maxProgress: Int) {
        binding.progressBar.max = maxProgress
    }

    fun setProgressStep(progressStep: Int) {
        binding.progressBar.progress = progressStep
    }

    fun setStepValue(stepValue: String) {
        binding.stepValue.text = stepValue
    }
}
