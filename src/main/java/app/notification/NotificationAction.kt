package app.notification

import androidx.annotation.StringRes
import com.galvelio.mobile.R

/**
 * What a notification offers the user, mapped from its NotificationType, with the texts the list row and
 * the details screen show for it (header, description, button).
 */
enum class NotificationAction(
    @StringRes val notificationHeader: Int,
    @StringRes val notificationDescription: Int,
    @StringRes val buttonText: Int,
) {
    UPDATE_PRODUCT(
        R.string.screen_notifications_product_update_header,
        R.string.screen_notifications_product_update_description,
        R.string.screen_notifications_update_button,
    ),
    ACCESSORIES_AVAILABLE(
        R.string.screen_notifications_accessories_header,
        R.string.screen_notifications_accessories_description,
        R.string.screen_notifications_view_accessories_button,
    ),
    GO_TO_INSTRUCTION(
        R.string.screen_notifications_instruction_header,
        R.string.screen_notifications_instruction_description,
        R.string.screen_notifications_go_to_instruction_button,
    ),
    UNKNOWN(
        R.string.screen_notifications_product_update_header,
        R.string.screen_notifications_product_update_description,
        R.string.screen_notifications_update_button,
    )
}
