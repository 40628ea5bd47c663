/*
 * Carries out one of the dialog's UI or argument actions, chosen by index when invoked. Indices 0
 * to 6 change OpenOtherProductDialog's views, start the product fetch, or register or unregister
 * the download receiver. Indices 7 and up read the dialog's arguments and return their values,
 * which is why invoke returns Any?.
 */
package app.dialog.product

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galvelio.mobile.R
import com.galvelio.mobile.app.BiltApplication
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible

class ViewerScreenAction(
    private val screen: OpenOtherProductDialog,
    val index: Int
) : () -> Any? {
    override fun invoke() = when (index) {
        // Offline state: hides the spinner and shows the no-connection image and message in the OK
        // state.
        0 -> {
            screen.progressBar.makeGone()
            screen.productImage.setImageResource(R.drawable.ic_no_connection)
            screen.productImage.makeVisible()
            screen.productTitle.setText(R.string.common_offline_error)
            screen.showOkState()
            Unit
        }
        // Reads product id and revision from the dialog's holders and starts fetchProduct, whose
        // outcome arrives through the ViewModel's LiveData streams.
        1 -> {
            screen.closeButton.makeVisible()
            val productIdArgument = screen.productId.value
            val productRevisionIdArgument = screen.productVersion.value
            screen.getViewModel().fetchProduct(productIdArgument, productRevisionIdArgument)
            Unit
        }
        2 -> screen.registerReceiver()
        // Unregisters only if a receiver is set. The field is cleared even when no application
        // instance exists, in which case unregistration is skipped.
        3 -> {
            if (screen.downloadReceiver != null) {
                BiltApplication.getInstance()?.let { application ->
                    LocalBroadcastManager.getInstance(application).unregisterReceiver(screen.downloadReceiver!!)
                }
                screen.downloadReceiver = null
            }
            Unit
        }
        // Loading state: of these views, only the progress bar stays visible.
        4 -> {
            screen.progressBar.makeVisible()
            screen.productImage.makeGone()
            screen.productTitle.makeGone()
            screen.downloadButton.makeGone()
            screen.okButton.makeGone()
            Unit
        }
        // Generic error state with the oops message and error image.
        5 -> {
            screen.showContent()
            screen.productTitle.setText(R.string.common_oops_message)
            screen.productImage.setImageResource(R.drawable.ic_temp_error)
            screen.productImage.makeVisible()
            screen.showOkState()
            Unit
        }
        6 -> {
            screen.showContent()
            screen.tvTitle.setText(R.string.screen_viewer_not_available_project_title)
            screen.productTitle.setText(R.string.screen_viewer_not_available_project_subtitle)
            screen.productImage.makeGone()
            screen.showOkState()
            Unit
        }
        7 -> screen.requireArguments().getString("arg_product_id", "")
        8 -> screen.requireArguments().getInt("arg_procedure_id")
        // A missing or null step number yields -1; a missing error type yields 0.
        9 -> screen.requireArguments().getInt("arg_step_number_id", -1)
        10 -> screen.requireArguments().getInt("arg_error_type", 0)
        else -> screen.requireArguments().getString("arg_error_message", "")
    }
}
