/*
 * Image view that shows the placeholder resource at once, clips to its outline, and starts one
 * Glide load per URL, each with full disk caching and the same placeholder. Every load goes into
 * its own AnimatedDrawableTarget, built from this view and one AnimationDrawable that is created
 * anew on each init call.
 */
package com.galvelio.mobile.components

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.di2.AnimatedDrawableTarget

class ChangeableImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    fun init(imageUrlList: List<String>, placeholder: Int) {
        clipToOutline = true
        setImageResource(placeholder)
        val animation = AnimationDrawable()
        for (im in imageUrlList) {
            Glide.with(this)
                .load(im)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .into(AnimatedDrawableTarget(this, animation))
        }
    }
}
