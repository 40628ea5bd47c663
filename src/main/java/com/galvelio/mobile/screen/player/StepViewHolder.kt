/*
 * Binds one StepCard into a step tile. It shows or hides the current-step label and dark overlay
 * from isCurrentStep, and loads the card's byte array as a bitmap through Glide with disk caching.
 * It sizes the tile from the display width that the adapter passed in. Taps on the image report
 * the holder's adapter position to the click callback.
 */
package com.galvelio.mobile.screen.player

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class StepViewHolder(itemView: View, val clickListener: (Int) -> Unit, private val displayWidth: Int) : RecyclerView.ViewHolder(itemView) {
    private val ivStepImage: ImageView = itemView.findViewById(R.id.ivStepImage)
    private val tvCurrentStep: TextView = itemView.findViewById(R.id.tvCurrentStep)
    private val blackBackground: View = itemView.findViewById(R.id.vBlackCurrentStep)
    private val containerCurrentStep: View = itemView.findViewById(R.id.clContainerCurrentStep)

    private fun hideCurrentStep() {
        tvCurrentStep.makeGone()
        blackBackground.makeGone()
    }

    private fun showCurrentStep() {
        tvCurrentStep.makeVisible()
        blackBackground.makeVisible()
    }

    fun bindData(stepCard: StepCard) {
        val image = stepCard.byteArray

        if (!stepCard.isCurrentStep) {
            hideCurrentStep()
        } else {
            showCurrentStep()
        }

        // The position is read when the tap happens, not at bind time, so a moved row reports its
        // new index. A holder that is being removed (NO_POSITION) is ignored.
        ivStepImage.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                clickListener.invoke(adapterPosition)
            }
        }

        Glide.with(itemView.context.applicationContext)
            .asBitmap()
            .load(image)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(ivStepImage)

        // For example, a displayWidth of 1080 gives 1080 / 3.5 = 308 px wide and 308 / 1.8 = 171
        // px high, both truncated.
        val widthStep = (displayWidth / 3.5f).toInt()
        containerCurrentStep.layoutParams.width = widthStep
        containerCurrentStep.layoutParams.height = (widthStep / 1.8f).toInt()
        // The layout params are changed in place, so a new layout pass is requested for the size
        // to take effect.
        ivStepImage.requestLayout()
    }
}
