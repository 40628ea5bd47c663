/*
 * A list row that shows one brand's logo through Glide and passes the bound brand to the click
 * listener when tapped. Its progress bar is given to the image load listener.
 */
package com.galvelio.mobile.screen.brand

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.mobile.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.ui.listeners.ImageLoadVisibilityListener
import app.ui.listeners.ItemClickListener

class ContentBrandHolder(itemView: View, clickListenerItem: ItemClickListener<BrandDTO>) : BaseAllBrandHolder(itemView) {
    private val logo: ImageView = itemView.findViewById(R.id.icon)

    private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)

    /**
     * Set only by bindBrand, so a tap before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var brandDTO: BrandDTO

    init {
        // Registered once, but it reads the field at click time, so a recycled holder reports the
        // brand it was most recently bound to.
        itemView.setOnClickListener { clickListenerItem.itemClicked(brandDTO) }
    }

    /**
     * Content rows show no count.
     */
    override fun bindBrandCount(brandCount: Int?, idResults: Int) {}

    override fun bindBrand(brandDTO: BrandDTO) {
        this.brandDTO = brandDTO
        // Uses the application context, so the request is tied to the application's lifecycle
        // rather than a screen's. AUTOMATIC lets Glide choose what to cache on disk.
        val requestBuilder = Glide.with(itemView.context.applicationContext).load(brandDTO.brandLogo)
            .addListener(ImageLoadVisibilityListener(progressBar))
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
        requestBuilder.into(logo)
    }
}
