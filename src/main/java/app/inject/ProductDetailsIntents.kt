/*
 * Builds the Intent that opens product details. It chooses the tablet ProductDetailsActivity or
 * the SPProductDetailsActivity intent, then attaches the product id, integration id, selected
 * model number and source key as extras.
 */
package app.inject

import android.content.Context
import android.content.Intent
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.activities.tablet.ProductDetailsActivity

class ProductDetailsIntents private constructor() {
    fun createIntent(context: Context): Intent {
        val intent = Intent(context, ProductDetailsActivity::class.java)
        // The tablet screen is reused when it is already on top, instead of stacking a second
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return intent
    }

    fun openProductDetails(context: Context, modelNumberSelected: String?, key_source: String, isTablet: Boolean, productId: Int, productIntegrationId: String): Intent {
        // The phone intent is always built first and is replaced only when isTablet is true.
        var i = SPProductDetailsActivity.createIntent(context)
        if (isTablet) {
            i = createIntent(context)
        }
        i.putExtra("PRODUCT_ID", productId)
        i.putExtra("PRODUCT_INTEGRATION_ID", productIntegrationId)
        // modelNumberSelected may be null and is then stored as a null String extra.
        i.putExtra("KEY_MODEL_NUMBER_SELECTED", modelNumberSelected)
        i.putExtra("SOURCE_KEY", key_source)
        return i
    }
}
