package app.product.navigation

import android.content.Context
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl

abstract class ProductDetailsNavigator {
    /**
     * Only the id parameters are nullable; name and position have no default, so every caller must
     * pass them.
     */
    abstract fun openProductDetails(
        context: Context,
        source: FirebaseAnalyticsTrackerImpl.Source,
        productId: String? = null,
        productVersionId: Int? = null,
        updates: DetailsUpdates = DetailsUpdates(),
        animate: Boolean = true,
        name: String,
        isPreview: Boolean = false,
        position: Int
    )
    abstract fun clear()
    abstract fun clearProductData()
}
