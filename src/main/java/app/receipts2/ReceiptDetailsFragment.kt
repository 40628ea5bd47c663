/*
 * Binds the receipt info layout, wires its buttons to dialogs and view-model events, and launches
 * LoadReceiptStateAction in the view lifecycle scope, while renderReceiptState redraws from each
 * AnalyticsDatabase state it is given. Rename and delete come back as fragment results keyed by
 * RENAME_TAG and DELETE_TAG. Share reads the image file from the view model's current state.
 * binding lives from onCreateView to onDestroyView.
 */
package app.receipts2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ReceiptInfoBinding
import com.bumptech.glide.Glide
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The receipt details screen of the documents tab: the receipt's name (tap to rename), its image,
 * share and delete. Reads its receipt by id (ReceiptDetailsFactory's ARGS_RECEIPT_ID).
 */
class ReceiptDetailsFragment : Fragment() {

    val viewModel: ReceiptDetailsViewModel by viewModel()

    private var binding: ReceiptInfoBinding? = null
    /**
     * Called once in onDestroy and then dropped.
     */
    private var onDismissListener: PopupWindow.OnDismissListener? = null
    /**
     * A field that onDestroyView leaves alone, so the image is asked for at most once per fragment
     * instance, even across view recreation.
     */
    private var imageRequested = false

    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ReceiptInfoBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            backButton.setOnClickListener { parentFragmentManager.popBackStack() }
            receiptNameContainer.setOnClickListener { showRenameDialog() }
            receiptName.setOnClickListener { showRenameDialog() }
            deleteButton.setOnClickListener { showConfirmDeleteDialog() }
            shareButton.setOnClickListener { shareReceipt() }
        }
        // Tied to the view lifecycle, so collecting stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { LoadReceiptStateAction(this@ReceiptDetailsFragment).run() }
    }

    fun renderReceiptState(state: AnalyticsDatabase) {
        val binding = binding ?: return
        // The progress bar follows loading even when there is no receipt yet or it was deleted.
        binding.progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE
        // A deleted receipt closes the screen before anything else is drawn.
        if (state.receiptDeleted) {
            parentFragmentManager.popBackStack()
            return
        }
        // Until a receipt arrives, only the progress bar changes.
        val receipt = state.receipt ?: return
        binding.receiptName.text = receipt.receiptName
        val file = state.imageFile
        if (file == null) {
            // The image is fetched once, when the receipt is there (a missing file only clears
            // loading again, so asking on every state would ask forever).
            if (!state.loading && !state.showImage && !imageRequested) {
                imageRequested = true
                viewModel.onScreenEvent(DetailsEvent.ShowImage)
            }
        } else if (state.showImage) {
            // Drawn only when a file exists and showImage is set.
            Glide.with(this).load(file).into(binding.previewImage)
        }
    }

    private fun showRenameDialog() {
        val dialog = ReceiptRenameDialog.newInstance(binding?.receiptName?.text?.toString().orEmpty())
        // Registered before the dialog shows and bound to the view lifecycle. A blank or missing
        // name is ignored, so no rename event is sent.
        parentFragmentManager.setFragmentResultListener(RENAME_TAG, viewLifecycleOwner) { _, result ->
            result.getString("BUNDLE_KEY")?.takeIf { it.isNotBlank() }?.let {
                viewModel.onScreenEvent(RenameReceiptEvent(it))
            }
        }
        dialog.show(parentFragmentManager, RENAME_TAG)
    }

    private fun showConfirmDeleteDialog() {
        // Tracked before the dialog opens, so a cancelled delete is still counted.
        viewModel.onScreenEvent(ActionEvent(FirebaseAnalyticsTrackerImpl.UIAction.RECEIPT_DELETE_CLICKED))
        // Any result under DELETE_TAG counts as confirmation, because the bundle is not read.
        parentFragmentManager.setFragmentResultListener(DELETE_TAG, viewLifecycleOwner) { _, _ ->
            viewModel.onScreenEvent(DetailsEvent.DeleteReceipt)
        }
        ConfirmDeleteDialog.newInstance().show(parentFragmentManager, DELETE_TAG)
    }

    private fun shareReceipt() {
        viewModel.onScreenEvent(ActionEvent(FirebaseAnalyticsTrackerImpl.UIAction.RECEIPT_SHARE_CLICKED))
        // Without an image file, share only tracks the click.
        val file = viewModel.state.value.imageFile ?: return
        val context = context ?: return
        // The content URI and the read-grant flag let the receiving app open the file.
        val uri = FileProvider.getUriForFile(context, getString(R.string.file_provider_authority), file)
        val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri).setType("image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, ""))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs in onDestroy rather than onDestroyView, so the listener fires when the
        // fragment itself goes.
        onDismissListener?.onDismiss()
        onDismissListener = null
    }

    /**
     * Extends ReceiptDetailsFactory, so its members are reachable on the class name.
     */
    companion object FACTORY : ReceiptDetailsFactory() {
        private const val RENAME_TAG = "ReceiptRenameDialog"
        private const val DELETE_TAG = "ConfirmDeleteDialog"
    }
}
