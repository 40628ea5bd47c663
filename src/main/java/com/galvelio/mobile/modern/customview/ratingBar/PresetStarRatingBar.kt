/*
 * A BaseRatingBar whose first stars can take a preset drawable as their empty image;
 * setPresetDrawable must run before setPresetRating, which otherwise does nothing.
 */
package com.galvelio.mobile.modern.customview.ratingBar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.willy.ratingbar.BaseRatingBar

class PresetStarRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseRatingBar(context, attrs, defStyleAttr) {

    private var presetDrawable: Drawable? = null

    fun setPresetDrawable(presetDrawableRes: Int) {
        this.presetDrawable = ContextCompat.getDrawable(context, presetDrawableRes)
    }

    fun setPresetRating(rating: Int) {
        presetDrawable?.let { drawable ->
            for (i in 0 until rating) {
                // Rating 3 changes indices 0, 1 and 2; the remaining stars keep their empty
                // drawable.
                partialViews[i].setEmptyDrawable(drawable)
            }
        }
    }
}
