/*
 * Reacts to Glide's outcome for the marketing image by toggling views in the guides binding: the
 * loaders are hidden either way, and the image views appear only on success.
 */
package com.galvelio.mobile.screen.guides

import android.graphics.drawable.Drawable
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import app.ui.binding.GuidesFragmentBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class MarketingImageLoadListener(
    private val binding: GuidesFragmentBinding,
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Each binding view is reached with safe calls, so a layout without that view is simply
        // skipped.
        binding.motion?.progressBar?.makeGone()
        binding.marketImageLoader?.makeGone()
        // Returning false lets Glide continue its own failure handling, such as applying any error
        // placeholder to the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding.ivCardViewForMarketingImage?.makeVisible()
        binding.ivMarketingImage?.makeVisible()
        binding.marketImageLoader?.makeGone()
        binding.motion?.progressBar?.makeGone()
        // Returning false lets Glide still set the loaded drawable on the target itself.
        return false
    }
}
