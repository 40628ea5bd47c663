package app.product.navigation

import android.content.Context
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl

abstract class ProductDetailsNavigator {
    /**
     * Only modelNumber and requestCode are nullable; productIntegrationId and productId have no
     * default, so every caller must pass them. updateProduct refreshes the product before opening.
     */
    abstract fun openProductDetails(
        context: Context,
        source: FirebaseAnalyticsTrackerImpl.Source,
        modelNumber: String? = null,
        requestCode: Int? = null,
        updates: DetailsUpdates = DetailsUpdates(),
        updateProduct: Boolean = true,
        productIntegrationId: String,
        openAccessoriesTab: Boolean = false,
        productId: Int
    )
    abstract fun clear()
    abstract fun clearProductData()
}
