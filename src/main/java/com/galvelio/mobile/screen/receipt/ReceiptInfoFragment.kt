/*
 * Shows one saved receipt's name and image, and lets the user rename, share or delete it, or tap
 * the image to switch between two layouts. onCreate reads a save time and product id from the
 * arguments and builds a presenter with them. The presenter then drives the screen through the
 * ReceiptInfoView overrides: name, image, loading state, share file and deletion. Rename and
 * delete open dialog fragments whose results return through fragment result listeners keyed by the
 * companion's request keys. The binding exists only between onCreateView and onDestroyView, so
 * every access to it is null-safe.
 */
package com.galvelio.mobile.screen.receipt

import android.content.Intent
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.galvelio.mobile.R
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.utils.AppUtilsImpl
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.bumptech.glide.Glide
import databinding.ReceiptInfoBinding
import gesture.CustomGestureDetector
import gesture.GestureListener
import listener.DebouncedClickListener
import viewmodel.ReceiptCameraViewModel
import java.io.File

class ReceiptInfoFragment : Fragment(), ReceiptInfoView, GestureListener, View.OnTouchListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var binding: ReceiptInfoBinding? = null
    private var viewModel: ReceiptCameraViewModel? = null
    private var customGestureDetector: CustomGestureDetector? = null
    /**
     * Captures the layout as inflated. It is cloned in onViewCreated so that the first toggle back
     * has a layout to return to.
     */
    private val rootConstraintSet = ConstraintSet()
    /**
     * Loaded from R.layout.fragment_receipt_info and applied on every other tap.
     */
    private val altConstraintSet = ConstraintSet()
    /**
     * False while the inflated layout is showing. applyAltConstraintSet flips it after each swap.
     */
    private var changedSet = false
    private var onDismissListener: PopupWindow.OnDismissListener? = null
    /**
     * Stays 0 if the argument is missing. It goes to the presenter's constructor and to the share
     * and delete calls.
     */
    private var receiptSavedInMillis: Long = 0
    private var productId: Int = 0
    private var presenter: ReceiptInfoPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReceiptInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is built, because receiptSavedInMillis is passed into its
        // constructor by value; otherwise the presenter would get 0.
        restoreArguments()
        // Scoped to the activity, so any fragment of the same activity that asks for this class
        // gets the same instance.
        activity?.let { activity ->
            viewModel = ViewModelProvider(activity).get(ReceiptCameraViewModel::class.java)
        }
        presenter = ReceiptInfoPresenter(
            Services.receiptDao,
            Services.firebaseAnalyticsTracker,
            Services.productModelDao,
            Services.productInfoRepository,
            Services.analyticTracker,
            Services.receiptsRoamingInteractor,
            receiptSavedInMillis,
            Services.logger
        ).also {
            it.attachView(this)
        }
        presenter?.trackScreen()
        // The gesture detector is made only when a context exists. Without it, onTouch forwards
        // nothing and taps never toggle the layout.
        context?.let {
            customGestureDetector = CustomGestureDetector(it, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            initOnClickListeners()
            // Runs after inflation and before any tap can apply the alternate set, so the clone
            // holds the untouched layout.
            rootConstraintSet.clone(root)
            altConstraintSet.clone(this@ReceiptInfoFragment.context, R.layout.fragment_receipt_info)
            receiptImage?.setOnTouchListener(this@ReceiptInfoFragment)
        }
        // Called only once the views exist, since the presenter's callbacks write into the
        // binding.
        presenter?.loadReceiptInfo()
    }

    private fun initOnClickListeners() {
        binding?.apply {
            changeReceiptNameButton.setOnClickListener { onChangeReceiptName() }
            backImageView.setOnClickListener { parentFragmentManager.popBackStack() }
            // Only the share button goes through DebouncedClickListener, with 1000 as its interval
            // argument. The other buttons react to every click.
            shareReceiptImageView.setOnClickListener(
                DebouncedClickListener(
                    { onShareReceipt() },
                    1000
                )
            )
            deleteImageView.setOnClickListener { onDeleteReceipt() }
        }
    }

    private fun onDeleteReceipt() {
        presenter?.trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.RECEIPT_DELETE_CLICKED)
        showConfirmDeleteDialog()
    }

    private fun onShareReceipt() {
        presenter?.trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.RECEIPT_SHARE_CLICKED)
        presenter?.createShareIntent(productId, receiptSavedInMillis)
    }

    override fun showReceiptName(receiptName: String) {
        binding?.nameTv?.text = receiptName
    }

    override fun showReceiptImage(filePath: String) {
        binding?.apply {
            context?.let { context ->
                Glide.with(context)
                    .asBitmap()
                    .load(filePath)
                    .into(receiptImage)

            }
        }
    }

    private fun restoreArguments() {
        arguments?.let { arguments ->
            if (arguments.containsKey(ARGS_RECEIPT_TIME_IN_MILLIS)) {
                receiptSavedInMillis = arguments.getLong(ARGS_RECEIPT_TIME_IN_MILLIS, 0)
            }
            if (arguments.containsKey(ARGS_RECEIPT_PRODUCT_ID)) {
                productId = arguments.getInt(ARGS_RECEIPT_PRODUCT_ID, 0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the fullscreen window flag on the activity. It then notifies any listener set
        // through setOnDismissListener and drops it, so the callback fires at most once per
        // instance.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        onDismissListener?.onDismiss()
        onDismissListener = null
        presenter?.detachView()
    }

    /**
     * Shows delete receipt dialog fragment.
     */
    private fun showConfirmDeleteDialog() {
        val dialog = DeleteReceiptDialogFragment.newInstance()
        // Registered with this fragment as lifecycle owner before the dialog is shown. Any result
        // under REQUEST_CODE_DELETE deletes the receipt; the bundle contents are ignored. The
        // model number is removed first, then the receipt.
        parentFragmentManager.setFragmentResultListener(
            REQUEST_CODE_DELETE,
            this
        ) { _, _ ->
            presenter?.deleteSelectedModelNumber(receiptSavedInMillis)
            presenter?.deleteReceipt()
        }
        AppUtilsImpl.showDialogFragment(parentFragmentManager, dialog)
    }

    fun onChangeReceiptName() {
        binding?.apply {
            // The dialog starts from the name currently on screen.
            val dialog = ChangeReceiptNameDialogFragment
                .newInstance(nameTv.text.toString())
            parentFragmentManager.setFragmentResultListener(
                REQUEST_CODE_SAVE_NAME,
                this@ReceiptInfoFragment
            ) { _, result ->
                if (result.containsKey("ARGS_RECEIPT_SAVE_NAME_DIALOG")) {
                    val receiptName = result.getString("ARGS_RECEIPT_SAVE_NAME_DIALOG", "")
                    nameTv.text = receiptName
                    presenter?.saveNameReceipt(receiptName!!)
                }
            }
            AppUtilsImpl.showDialogFragment(parentFragmentManager, dialog)
        }
    }

    /**
     * Stores one listener, replacing any earlier one. onDestroy calls it.
     */
    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    /**
     * Shares the receipt image file through the system chooser.
     */
    override fun onShareImage(file: File?) {
        file?.let {
            activity?.let { activity ->
                val intentShare = Intent(Intent.ACTION_SEND)
                intentShare.action = Intent.ACTION_SEND
                // Wraps the file in a content URI from the FileProvider registered under the
                // file_provider_authority string, so the receiving app gets a URI rather than a
                // file path.
                val receiptUri = FileProvider.getUriForFile(
                    activity,
                    getString(R.string.file_provider_authority),
                    file
                )
                intentShare.putExtra(Intent.EXTRA_STREAM, receiptUri)
                intentShare.type = TYPE_IMAGE_INTENT
                // Shows the system chooser with an empty title. Nothing happens if the file or the
                // activity is null.
                startActivity(Intent.createChooser(intentShare, ""))
            }
        }
    }

    override fun updateOverviewItemsStatus() {
        viewModel?.updateOverviewItemsStatus()
    }

    override fun showLoading() {
        binding?.loading?.makeVisible()
    }

    override fun hideLoading() {
        binding?.loading?.makeGone()
    }

    override fun onDeletedReceipt() {
        parentFragmentManager.popBackStack()
    }

    override fun onDoubleTap(x: Float, y: Float) {}

    override fun onRotate(x: Float, y: Float) {}

    /**
     * Tap is the only gesture with an effect here; the other callbacks are empty.
     */
    override fun onTap(x: Float, y: Float) {
        applyAltConstraintSet()
    }

    override fun onScale(x: Float) {}

    override fun onGestureBegin(x: Float, y: Float) {}

    override fun onGestureEnd() {}

    override fun onPan(x: Float, y: Float, endPoint: Boolean) {}

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Passes the event to the detector and returns false, so this listener never consumes the
        // touch.
        event?.let { customGestureDetector?.onTouch(v, event) }
        return false
    }

    /**
     * Example: with changedSet false, the first tap applies altConstraintSet and sets it true; the
     * second tap applies rootConstraintSet and sets it false. beginDelayedTransition runs before
     * applyTo so the change is animated.
     */
    private fun applyAltConstraintSet() {
        binding?.apply {
            val constraintSet = when (changedSet) {
                false -> altConstraintSet
                else -> rootConstraintSet
            }
            TransitionManager.beginDelayedTransition(root)
            constraintSet.applyTo(root)
            changedSet = !changedSet
        }
    }

    companion object {

        // Request keys
        internal const val REQUEST_CODE_DELETE: String = "REQUEST_CODE_DELETE"
        internal const val REQUEST_CODE_SAVE_NAME: String = "REQUEST_CODE_SAVE_NAME"

        // Key intent arguments
        private const val ARGS_RECEIPT_TIME_IN_MILLIS: String = "ARGS_RECEIPT_TIME_IN_MILLIS"
        private const val ARGS_RECEIPT_PRODUCT_ID: String = "ARGS_RECEIPT_PRODUCT_ID"

        // Values
        const val TYPE_IMAGE_INTENT = "image/*"

        /**
         * Creates a new instance of [ReceiptInfoFragment]
         */
        fun newInstance(receiptTimeInMillis: Long, productId: Int): ReceiptInfoFragment =
            ReceiptInfoFragment().apply {
                // Writes the two values that restoreArguments reads back under the same keys.
                arguments = Bundle().apply {
                    putLong(ARGS_RECEIPT_TIME_IN_MILLIS, receiptTimeInMillis)
                    putInt(ARGS_RECEIPT_PRODUCT_ID, productId)
                }
            }
    }
}
