package com.galvelio.mobile.components

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galvelio.mobile.R
import k4.b_2

class BILTLoader(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    init {
        // Layout preview skips the drawable entirely, so the view renders empty there.
        if (!isInEditMode) {
            val drawable = b_2.getDrawable(context, R.drawable.bilt_loader);
            if (drawable != null) {
                // A drawable of any other type is never set, leaving the view blank.
                val loaderAnimation = drawable as? AnimationDrawable;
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
}
