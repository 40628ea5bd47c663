/*
 * Loads the product's marketing image into the docs tab header. The product is read from the
 * repository cache by productId, and its image URL is resolved through the file store. Glide then
 * loads the image with full disk caching and rounded corners while the header spinner shows, and
 * both Glide callbacks hide the spinner again.
 */
package productinfo

import android.graphics.drawable.Drawable
import app.download3.ProductFileStore
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

internal suspend fun DocsFragment.loadProductImage() {

    val product = productRepository.getCachedProductByProductId(productId)

    // With no cached product nothing is loaded, and the spinner is left as it was.
    if (product != null) {
        // With no marketing image listed, an empty file path is passed to the file manager.
        // The bound DisclaimerFileSource is the app's ProductFileStore, which resolves the cached image.
        val sharedFileUrl = (fileManager as ProductFileStore).getMarketingImageUrl(
            product.productId,
            product.attribute?.marketImageUrlList?.firstOrNull() ?: ""
        )

        binding?.clHeader?.progressBar?.makeVisible()

        // RoundedCorners takes its radius in pixels, so 24 is pixels, not dp;
        // DiskCacheStrategy.ALL caches both the source data and the transformed result.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(RoundedCorners(24))

        // Glide is bound to the application context, so the request follows the application
        // lifecycle rather than the fragment's; the callbacks still reach the spinner through
        // binding, which may be null by then.
        context?.applicationContext?.let {
            binding?.clHeader?.marketingImage?.let { imageView ->
                Glide.with(it)
                    .load(sharedFileUrl)
                    .apply(options)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding?.clHeader?.progressBar?.makeGone()
                            // Returning false lets Glide continue with its default handling: any
                            // error placeholder on failure, and the drawable set on the target on
                            // success.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding?.clHeader?.progressBar?.makeGone()
                            return false
                        }
                    })
                    .into(imageView)
            }
        }
    }
}
