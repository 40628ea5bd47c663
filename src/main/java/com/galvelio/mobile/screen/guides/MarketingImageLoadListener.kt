package com.galvelio.mobile.screen.guides

import android.graphics.drawable.Drawable
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import app.ui.binding.GuidesFragmentBinding

class MarketingImageLoadListener(
    private val binding: GuidesFragmentBinding,
) : fk.e_2<Drawable> {

    override fun onLoadFailed(
        exception: pj.p0_2?,
        model: Any?,
        target: gk.j_2<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // On failure the marketing image stays hidden and only the loaders are removed.
        binding.motion?.progressBar?.makeGone()
        binding.marketImageLoader?.makeGone()
        // Returning false leaves further failure handling to the caller.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: gk.j_2<Drawable>?,
        dataSource: nj.a_2,
        isFirstResource: Boolean
    ): Boolean {
        binding.ivCardViewForMarketingImage?.makeVisible()
        binding.ivMarketingImage.makeVisible()
        binding.marketImageLoader?.makeGone()
        binding.motion?.progressBar?.makeGone()
        // Returning false leaves handling of the resource to the caller.
        return false
    }
}
