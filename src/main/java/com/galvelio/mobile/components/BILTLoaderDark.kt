/*
 * Image view that sets its background through initBackground, then, outside the layout editor,
 * reads that background back as an AnimationDrawable and starts it in a posted runnable;
 * subclasses override initBackground to swap the animation.
 */
package com.galvelio.mobile.components

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galvelio.mobile.R

open class BILTLoaderDark(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    init {
        init();
    }

    fun init() {
        initBackground();
        if (isInEditMode) return;
        val loaderAnimation = getBackground() as AnimationDrawable
        post { loaderAnimation.start() };
    }

    open fun initBackground() {
        setBackgroundResource(R.drawable.bilt_loader_dark);
    }
}
