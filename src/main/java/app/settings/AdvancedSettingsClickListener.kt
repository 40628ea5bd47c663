package app.settings

import android.view.View
import com.galvelio.mobile.activities.smart.SPAdvancedSettingsActivity

/**
 *
 * A [View.OnClickListener] for the advanced settings screen that copies the device identifier or
 * the user identifier, closes the screen or disables labs mode.
 */
class AdvancedSettingsClickListener(
    private val activity: SPAdvancedSettingsActivity,
    private val action: Int,
) : View.OnClickListener {
    /**
     * 0 copies the device id, 1 the user id, and 2 closes the screen. Every other code, including
     * unknown ones, disables labs mode.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.copyToClipboard(
                    "Device Id", activity.deviseId
                        .text.toString()
                )
            }
            1 -> {
                activity.copyToClipboard(
                    "User Id", activity.userId
                        .text.toString()
                )
            }
            2 -> activity.presenter
                .onCloseClicked()
            else -> activity.presenter
                .onDisableLabsModeClicked()
        }
    }
}
