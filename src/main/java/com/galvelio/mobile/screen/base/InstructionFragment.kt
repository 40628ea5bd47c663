/*
 * Extends the base fragment with sharing and model selection. In onCreate it listens for a
 * fragment result under the send-link key; when that result carries a link, it opens the system
 * share chooser with the link as plain text. showSelectModelDialog first asks the subclass to
 * refresh its model list, then shows a bottom sheet. A pick from that sheet goes to the caller's
 * callback and, by default, on to the ProductInfoFragment.
 */
package com.galvelio.mobile.screen.base

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import app.productinfo.BottomSheetMode
import app.productinfo.SelectionBottomSheet
import com.galvelio.mobile.screen.productinfo.ProductInfoFragment
import sharing.SharingDialogFragment

abstract class InstructionFragment : BaseNewFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered on the parent fragment manager, and only one listener per key
        // is kept, so registering again replaces it.
        setFragmentResultListener("SEND_LINK_BUTTON_CLICK_KEY") { key, bundle ->
            if (key == "SEND_LINK_BUTTON_CLICK_KEY") {
                if (bundle.containsKey("SOCIAL_SHARING_LINK_KEY")) {
                    // A missing or null value becomes an empty string, so the chooser still opens,
                    // with empty text.
                    val link = bundle.getString("SOCIAL_SHARING_LINK_KEY", "") ?: ""
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, link)
                        type = "text/plain"
                    }
                    // A null title leaves the chooser with its default title.
                    startActivity(Intent.createChooser(shareIntent, null))
                }
            }
        }
    }

    open fun showSelectModelDialog(shouldUpdate: Boolean = true, modelCallback: (String) -> Unit) {
        if (context != null && isAdded) {
            // Called before the sheet is built, so the subclass can refresh its model data first.
            updateModelNumberListViaViewModel()
            val selectionBottomSheet: SelectionBottomSheet =
                SelectionBottomSheet.newInstance(BottomSheetMode.MODEL_NUMBER_MODE)
            selectionBottomSheet.setOnModelNumberItemClickListener { model: String, _: Int ->
                modelCallback.invoke(model)
                // With shouldUpdate false, only the caller's callback sees the chosen model.
                if (shouldUpdate) {
                    updateModelNumber(model)
                }
            }
            selectionBottomSheet.show(parentFragmentManager, SelectionBottomSheet::class.java.canonicalName)
        }
    }

    abstract fun updateModelNumberListViaViewModel()

    fun showSharingDialog(productIntegrationId: String) {
        // Checks only for a context, not isAdded, before using parentFragmentManager.
        if (context != null) {
            SharingDialogFragment.getInstance(productIntegrationId).show(parentFragmentManager, SharingDialogFragment::class.java.canonicalName)
        }
    }

    private fun updateModelNumber(text: String) {
        if (isAdded) {
            // Requires a ProductInfoFragment under this tag. Unlike the base class lookups, a
            // missing fragment makes this cast throw instead of being skipped.
            val productInfoFragment =
                parentFragmentManager.findFragmentByTag(ProductInfoFragment::class.java.canonicalName) as ProductInfoFragment
            productInfoFragment.updateModelNumbers(text)
        }
    }
}
