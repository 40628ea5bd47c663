/*
 * Shows one product's download dialog: it fetches the product through ProductDownloadViewModel,
 * shows its name and thumbnail, and drives a DownloadButton through get, open and stop actions.
 * Two LiveData streams feed it: plain events go to handleNoDataEvent, which switches between
 * loading, offline, error and OK layouts, and content events go to handleEvents, which updates
 * progress and button state or closes the dialog. A local download broadcast receiver is
 * registered on resume or completion and dropped on pause events or destroy; a nullable field
 * keeps at most one. Error modes in the arguments skip the view model and show a fixed form.
 */
package app.dialog.product

import account.CommonDialogFragment
import account.UnsupportedDialogFragment
import android.content.DialogInterface
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics3.loadImage
import app.analytics3.toLowerCaseWithCapitalLetter
import app.di2.ButtonAction
import app.event.CoreNoDataEvent
import app.event.ConsumableEvent as Event
import app.event.OneShotHandler as NoDataEvent
import app.event.OneShotAction
import app.mapper.ProductCacheApi
import app.mapper.ProductCacheRepository
import app.product.Product
import app.util4.AppUtils
import app.util4.DeviceHelper
import brands.AndroidResourceProvider
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.mobile.app.BiltApplication
import com.galvelio.mobile.components.BILTLoaderDark
import com.galvelio.mobile.components.DownloadButton
import com.galvelio.mobile.screen.guides.GuidesTextUtil
import com.galvelio.mobile.service.ProductDownloaderBroadcastReceiver
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible
import com.galvelio.mobile.widget.OpenSansAppCompatButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import listeners.DebouncedClickListener

/**
 * Download dialog.
 */
public class OpenOtherProductDialog : CommonDialogFragment() {

    // The factory methods (newInstance, newErrorInstance) are the companion's.
    companion object : ViewerFragmentFactory() {
        // Notification permission is only requested on Android 13 and newer.
        val permissions: Array<String> = ArrayList<String>().apply {
            // On older versions the array stays empty, so permissions.any in the click listener is
            // false and a click starts the download with no prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add("android.permission.POST_NOTIFICATIONS")
            }
        }.toTypedArray()
    }

    /**
     * All view fields are set in initViews, and any handler that reads one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressBar: BILTLoaderDark
    private lateinit var productImage: ImageView
    private lateinit var productTitle: TextView
    private lateinit var titleText: TextView

    private lateinit var downloadButton: DownloadButton
    private lateinit var okButton: OpenSansAppCompatButton
    private lateinit var closeButton: AppCompatImageView
    private lateinit var dialogCard: CardView

    /**
     * Null means no receiver is held; registerReceiver creates one only in that case.
     */
    private var downloadReceiver: ProductDownloaderBroadcastReceiver? = null

    /**
     * The store owner lambda returns this dialog, so the view model lives in the dialog's own
     * store. NONE skips locking, so the first access must not race across threads.
     */
    val viewModel : ProductDownloadViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLazyProvider(this, null, { this }, null, null))
    private val productCacheApi : ProductCacheApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DownloaderLazyProvider(this, null, null))
    private val windowSizeProvider : AppUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED, WindowSizeLazyProvider(this, null, null))
    private val tabletChecker : AppSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED, TabletLazyProvider(this, null, null))

    /**
     * If the arguments are missing, these fall back to an empty id, version 0 and assembly -1.
     * openAssembly maps -1 to null.
     */
    private val productId: String by lazy { requireArguments().getString("arg_product_id", "") }
    private val productVersion: Int by lazy { requireArguments().getInt("arg_procedure_id") }
    private val assemblyId: Int by lazy { requireArguments().getInt("arg_step_number_id", -1) }

    /**
     * Picks the branch in onViewCreated: 0 runs the normal download flow, and 1 to 4 show fixed
     * error forms.
     */
    private val downloadMode: Int by lazy { requireArguments().getInt("arg_error_type", 0) }
    private val errorMessage: String? by lazy { requireArguments().getString("arg_error_message", "") }

    /**
     * One callback instance is shared by every receiver that registerReceiver creates.
     */
    private val receiverCallback = DialogDownloadCallback(this)

    /**
     * It is registered as a field initializer because the Activity Result API needs registration
     * before the fragment starts. The callback ignores the grant map, so the download starts after
     * the prompt whether or not notifications were allowed.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { viewModel.startDownload() }

    public override fun getLayoutId(): Int {
        return R.layout.dialog_open_other_product
    }

    /**
     * Dispatches on the event type, and each branch does its view work inside the event's
     * handleEvent block. Event types not listed here are ignored.
     */
    fun handleNoDataEvent(event: NoDataEvent) {
        if (event is OneShotAction) {
            event.handleEvent {
                // Offline
                progressBar.makeGone()
                productImage.setImageResource(R.drawable.ic_no_connection)
                productImage.makeVisible()
                productTitle.setText(R.string.common_offline_error)
                showOkState()
            }
        } else if (event is CoreNoDataEvent) {
            event.handleEvent {
                closeButton.makeVisible()
                viewModel.fetchProduct(productId, productVersion)
            }
        } else if (event is DownloadCompletedEvent) {
            // registerReceiver returns early when a receiver already exists, so a completion after
            // onResume adds no second registration.
            event.handleEvent { registerReceiver() }
        } else if (event is DownloadPausedEvent) {
            event.handleEvent {
                if (downloadReceiver != null) {
                    BiltApplication.instance?.let { application ->
                        LocalBroadcastManager.getInstance(application).unregisterReceiver(downloadReceiver!!)
                    }
                    // Clearing the field lets a later onResume or completion event register a
                    // fresh receiver. The field is cleared even when no application instance was
                    // available.
                    downloadReceiver = null
                }
            }
        } else if (event is DownloadRetryEvent) {
            event.handleEvent {
                // Returns to the loading look: only the loader stays visible until another event
                // arrives.
                progressBar.makeVisible()
                productImage.makeGone()
                productTitle.makeGone()
                downloadButton.makeGone()
                okButton.makeGone()
            }
        } else if (event is DownloadFailedEvent || event is DownloadCancelledEvent ||
            // A linked product or procedure that does not exist: the broken-link form (as newErrorInstance shows it).
            event is ProductNotFoundEvent || event is ShowInvalidJumpingLink) {
            event.handleEvent {
                showContent()
                productTitle.setText(R.string.common_oops_message)
                productImage.setImageResource(R.drawable.ic_temp_error)
                productImage.makeVisible()
                showOkState()
            }
        } else if (event is ShowInvalidJumpingLinkLabsMode) {
            // Unlike the other branches, this handler also uses the event itself, for its
            // message: the error message as the title, plus the error image.
            event.handleEvent {
                progressBar.makeGone()
                productTitle.text = event.message
                productImage.setImageResource(R.drawable.ic_temp_error)
                productImage.makeVisible()
                // There is no showOkState call here, so the download, OK and close buttons keep
                // whatever visibility they had.
                showContent()
            }
        } else if (event is DownloadStartedEvent) {
            // The title and subtitle come from the not-available strings, and the image is hidden.
            event.handleEvent {
                showContent()
                titleText.setText(R.string.screen_viewer_not_available_project_title)
                productTitle.setText(R.string.screen_viewer_not_available_project_subtitle)
                productImage.makeGone()
                showOkState()
            }
        }
    }


    /**
     * Leaves the buttons untouched; callers set them separately, for example through showOkState.
     */
    fun showContent() {
        progressBar.makeGone()
        productImage.makeVisible()
        productTitle.makeVisible()
    }

    public override fun initViews(rootView: View) {
        val infoContainer : ViewGroup = rootView.findViewById(R.id.infoContainer)
        progressBar = rootView.findViewById(R.id.progressBar)
        productImage = rootView.findViewById(R.id.productImage)
        productTitle = rootView.findViewById(R.id.productTitle)
        titleText = rootView.findViewById(R.id.tv_title)
        downloadButton = rootView.findViewById(R.id.downloadButton)
        closeButton = rootView.findViewById(R.id.ic_close)
        okButton = rootView.findViewById(R.id.okButton)
        dialogCard = rootView.findViewById(R.id.dialogCard)

        // Both buttons only dismiss, which also reaches onDismiss and so the view model.
        closeButton.setOnClickListener { dismiss() }
        okButton.setOnClickListener { dismiss() }
    }

    override val isOutsideCancelable: Boolean
        get() = true

    fun openAssembly() {
        // An assemblyId of -1 (argument absent) becomes null, and any other value, such as 7,
        // passes through unchanged.
        viewModel.onOpenAssemblyClick(productId, productVersion, assemblyId.takeIf { it != -1 })
    }

    fun showOkState() {
        // INVISIBLE keeps the close icon's space in the layout, whereas GONE removes the download
        // button from it.
        closeButton.makeInvisible()
        downloadButton.makeGone()
        okButton.makeVisible()

    }

    fun updateDownloadStatus(force: Boolean) {
        // The cast throws ClassCastException if Koin binds ProductCacheApi to another
        // implementation. A downloaded file with force false gives START_ASSEMBLE, while force
        // true gives GET_ASSEMBLE even when the file exists.
        downloadButton.resetProgress()
        (productCacheApi as ProductCacheRepository).run {
            downloadButton.status = (
                if (this.isVDSFileDownloaded(productId) && !force) ButtonAction.START_ASSEMBLE
                else ButtonAction.GET_ASSEMBLE
            )
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Does the same teardown as the paused branch. The field is cleared even when no
        // application instance is available.
        if (downloadReceiver != null) {
            val biltApplication = BiltApplication.instance
            if (biltApplication != null) {
                LocalBroadcastManager.getInstance(biltApplication).unregisterReceiver(downloadReceiver!!)
            }
            downloadReceiver = null
        }
    }

    public override fun onDismiss(dialog: DialogInterface) {
        // The view model hears about the dismissal before the base class handles it.
        viewModel.onDismiss()
        super.onDismiss(dialog)
    }

    public override fun onResume() {
        super.onResume()
        // Repeated resumes reuse the held receiver because of the null check in registerReceiver.
        registerReceiver()

    }

    public override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // On tablets the card takes a third of the window width, for example 1800 gives 600. Both
        // casts throw if Koin supplies other implementations.
        if((tabletChecker as AndroidResourceProvider).isTablet) {
            activity?.let {
                val windowWidth = (windowSizeProvider as DeviceHelper).getWindowWidth(it)
                dialogCard.layoutParams?.width = windowWidth/3
            }
        }
        // Any value outside 0 to 4 matches no branch, so no listeners or observers are attached.
        when (downloadMode) {
            0 -> {
                updateDownloadStatus(false)
                val openListener = View.OnClickListener {
                    // Any missing permission: the whole list is requested and this click does not
                    // start the download.
                    if (permissions.any { ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED }) {
                        permissionLauncher.launch(permissions)
                    } else {
                        viewModel.startDownload()
                    }
                }
                val downloadListener = View.OnClickListener { openAssembly() }

                // getAssembly asks for permission or starts the download, startAssembly opens the
                // assembly, and progress stops the download. Each is wrapped in
                // DebouncedClickListener with 500 as its argument.
                downloadButton.run {
                    getAssembly.setOnClickListener(DebouncedClickListener(
                       openListener, 500)
                    )
                    startAssembly.setOnClickListener(DebouncedClickListener(
                        downloadListener, 500)
                    )
                    progress.setOnClickListener(DebouncedClickListener(
                        { viewModel.onStopDownloadClick() }, 500)
                    )
                }
                // onInit and fetchProduct run before the observers below are attached, and
                // LiveData still delivers its latest value once the view lifecycle is started.
                viewModel.onInit()

                viewModel.fetchProduct(productId, productVersion)

                // Observing with viewLifecycleOwner removes these observers when the view is
                // destroyed, so a recreated view gets no duplicates.
                viewModel.eventsLiveData.observe(
                    viewLifecycleOwner,
                    FunctionObserver { handleNoDataEvent(it as NoDataEvent) }
                )
                viewModel.contentEventsLiveData.observe(
                    viewLifecycleOwner,
                    FunctionObserver { handleEvents(it as Event) }
                )
            }
            // Error modes call the handler directly and never touch the view model; modes 2 and 3
            // share the cancelled form.
            1 -> handleNoDataEvent(DownloadFailedEvent())
            2, 3 -> handleNoDataEvent(DownloadCancelledEvent())
            4 -> {
                handleNoDataEvent(
                    ShowInvalidJumpingLinkLabsMode(
                        errorMessage!!
                    )
                )
            }
        }
    }

    fun registerReceiver() {
        // Because of the null check, calls from onResume and from the completed event do nothing
        // while a receiver is held.
        if (downloadReceiver == null) {
            downloadReceiver = ProductDownloaderBroadcastReceiver(receiverCallback)
            val biltApplication = BiltApplication.instance
            if (biltApplication != null) {
                LocalBroadcastManager.getInstance(biltApplication).registerReceiver(
                    downloadReceiver!!,
                    IntentFilter("com.galvelio.mobile.service.DownloadService")
                )
            }
        }
    }

    fun handleEvents(event: Event) {
        // Each branch reads its payload through getContentIfNotHandledOrReturnNull. A null result
        // skips the branch, and the casts throw if a payload has another type.
        when (event) {
            is ContentStateEvent -> {
                (event.getContentIfNotHandledOrReturnNull() as ProductInfo?)?.let { content ->
                    showContent()
                    downloadButton.makeVisible()
                    // The title joins the manufacturer name and the product name with a space, so
                    // Maker and Chair give "Maker Chair". A missing manufacturer leaves an empty
                    // first part.
                    productTitle.text =
                        "${content.productDTO.manufacturer?.manufacturerName ?: ""} ${content.productDTO.productName}"
                    productImage.loadImage(content.productDTO.attribute?.thumbnailImageUrl).run {
                        productImage.makeVisible()
                    }

                    // The message resource comes from the downloading type and goes through
                    // toLowerCaseWithCapitalLetter before reaching the button.
                    val downloadingText =
                        getString(content.downloadingType.messageId).toLowerCaseWithCapitalLetter()
                    downloadButton.setDownloadingStateMessage(downloadingText)

                    // UPDATING forces GET_ASSEMBLE, so the button offers a download even though a
                    // file already exists.
                    if (content.downloadingType == DownloadingType.UPDATING) {
                        updateDownloadStatus(true)
                    }
                }
            }

            is DownloadProgressEvent -> {
                (event.getContentIfNotHandledOrReturnNull() as DownloadProgress?)?.let { content ->
                    downloadButton.updateProgress(content.value, content.total)
                }
            }

            is ProductStateEvent -> {
                event.getContentIfNotHandledOrReturnNull()?.let { content ->
                    downloadButton.status = content as ButtonAction
                }
            }

            is DownloadStateEvent -> {
                // The result is posted before dismiss, so the listener registered on this key
                // receives it as the dialog closes.
                event.getContentIfNotHandledOrReturnNull()?.let { content ->
                    setFragmentResult(
                        "DIALOG_ANOTHER_PRODUCT_LISTENER_KEY",
                        bundleOf("DIALOG_ANOTHER_PRODUCT_LISTENER_DATA_KEY" to content)
                    )
                    dismiss()
                }
            }

            is BooleanStateEvent -> {
                (event.getContentIfNotHandledOrReturnNull() as Boolean?)?.let { content ->
                    updateDownloadStatus(content)
                }
            }

            is ContentUpdatedEvent -> {
                (event.getContentIfNotHandledOrReturnNull() as Product?)?.let { product ->
                    context?.let {
                        // It is shown on the parent fragment manager, so it stays after this
                        // dialog is dismissed below, and missing contact fields become empty
                        // strings. Without a context nothing is shown, but the dialog still
                        // dismisses.
                        UnsupportedDialogFragment(
                            SpannableStringBuilder(
                                GuidesTextUtil.getDeactivatedMessage(
                                    product.manufacturer?.manufacturerName ?: ""
                                )
                            ),
                            product.manufacturer?.phone ?: "",
                            product.manufacturer?.customerServiceEmail ?: "",
                            product.manufacturer?.customerServiceWebsite ?: "",
                            {}
                        ).show(
                            parentFragmentManager,
                            UnsupportedDialogFragment::class.java.canonicalName
                        )
                    }
                    dismiss()
                }
            }
        }
    }


}
