/*
 * Image view that, outside the layout editor, gets an AnimationDrawable from loadDrawable and, if
 * one comes back, sets and starts it in a posted runnable. Subclasses override loadDrawable to
 * supply another animation; a null result, or a drawable that is not an AnimationDrawable, leaves
 * the view without an image.
 */
package com.galvelio.mobile.components

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galvelio.mobile.R
import androidx.core.content.ContextCompat

open class BILTLoader(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    init {
        if (!isInEditMode) {
            run {
                val loaderAnimation = loadDrawable();
                if (loaderAnimation != null) {
                    // start the animation once the view is attached and laid out
                    post {
                        setImageDrawable(loaderAnimation)
                        loaderAnimation.start()
                    }
                }
            }
        }
    }

    /** The loader's animation; tablets use their own. */
    protected open fun loadDrawable(): AnimationDrawable? =
        ContextCompat.getDrawable(context, R.drawable.bilt_loader) as? AnimationDrawable
}
