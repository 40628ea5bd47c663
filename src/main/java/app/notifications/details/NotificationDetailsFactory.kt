/*
 * Builds a NotificationDetailsFragment that carries the notification id and product id as fragment
 * arguments.
 */
package app.notifications.details

import androidx.core.os.bundleOf
import com.galvelio.mobile.features.notifications.details.NotificationDetailsFragment

class NotificationDetailsFactory {
    fun newInstance(
        notificationId: Int,
        productId: Int,
    ) = NotificationDetailsFragment().apply {
        // The view model reads these same two keys from its SavedStateHandle and fails with
        // checkNotNull if either is missing.
        arguments = bundleOf(
            "NOTIFICATION_ID" to notificationId,
            "PRODUCT_ID" to productId,
        )
    }
}
