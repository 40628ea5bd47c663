package app.settings

import android.content.Context
import android.content.Intent
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity

/**
 * A class that prepares an [Intent] that opens a [SPProductDetailsActivity].
 */
class ProductDetailsIntentFactory {

    /**
     * Creates a new intent to open the product details screen
     *
     * @param context The [Context] in which this method is used, which is used to execute the
     * `new Intent(Context, Class<?>)` intent creation.
     *
     * @return An intent that opens the product details screen.
     */
    fun createIntent(context: Context): Intent {
        val intent =
            Intent(
                context,
                SPProductDetailsActivity::class.java
            )
        // When this activity is already on top of the task, that instance receives onNewIntent and
        // no second copy is created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        return intent
    }

}
