/*
 * Shows a share dialog whose message is the product's link. onCreateDialog returns the dialog at
 * once with an empty message. A coroutine then reads the link by the integration id in the
 * arguments, keeps it in link and sets it as the message. The share button reads link when tapped,
 * so a tap before loading ends shares nothing.
 */
package sharing

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.result2.SuccessRequestResult
import app.sharing.AnalyticsConsent
import app.sharing2.SocialSharing
import com.galvelio.mobile.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Shares a product's social-sharing link, read from the social-sharing store by the product
 * integration id.
 */
class SharingDialogFragment : DialogFragment() {

    private val socialSharingRepository: AnalyticsConsent by inject()

    private var link = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.share_product)
            .setMessage("")
            .setPositiveButton(R.string.share_product) { _, _ ->
                // Nothing is shared while the product has no link.
                if (link.isNotEmpty()) {
                    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null))
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // lifecycleScope runs this on the main thread, so setting the message touches the dialog
        // from the UI thread, and the scope is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            val result = socialSharingRepository.getByProductIntegrationIdNew(requireArguments().getString(KEY_PRODUCT_INTEGRATION_ID).orEmpty())
            // Any result other than a success carrying a SocialSharing, or a null link, leaves
            // link empty.
            link = ((result as? SuccessRequestResult<*>)?.value as? SocialSharing)?.link.orEmpty()
            dialog.setMessage(link)
        }
        return dialog
    }

    companion object {
        private const val KEY_PRODUCT_INTEGRATION_ID = "KEY_PRODUCT_INTEGRATION_ID"

        /**
         * Create the fragment through this: onCreateDialog calls requireArguments, which throws
         * when no arguments were set.
         */
        fun getInstance(productIntegrationId: String) = SharingDialogFragment().apply {
            arguments = bundleOf(KEY_PRODUCT_INTEGRATION_ID to productIntegrationId)
        }
    }
}
