/*
 * Glide listener for the marketing bitmap load that hides the header progress bar once loading
 * ends, whether the image arrived or the load failed.
 */
package com.galvelio.mobile.screen.registration

import android.graphics.Bitmap
import com.galvelio.mobile.utils.makeGone
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.ui.binding.FragmentRegistrationBinding

class MarketingImageRequestListener(private val binding: FragmentRegistrationBinding): RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        with(binding) {
            // header is nullable in the binding, so nothing is hidden when it is absent.
            header?.progressBar?.makeGone()
        }
        // Returning false lets Glide still deliver the bitmap to the target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        with(binding) {
            header?.progressBar?.makeGone()
        }
        // Returning false leaves Glide's own failure handling for the target in place.
        return false
    }

}
