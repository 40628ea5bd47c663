package app.dialog.product

import account.BaseDialogFragment2
import account.UnsupportedDialogFragment
import android.content.DialogInterface
import android.content.IntentFilter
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
import app.event.Event
import app.event.NoDataEvent
import app.event.OneShotAction
import app.geolocation.CallbackDispatcher
import app.mapper.ProductCacheApi
import app.mapper.ProductCacheRepository
import app.notifications2.SwitchedCallable
import app.util4.AppUtils
import app.util4.DeviceHelper
import brands.AndroidResourceProvider
import brands.AppSession
import callbacks.IndexedCallback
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
import j.p_2
import java.util.Objects
import listeners.DebouncedClickListener

/**
 * Download dialog.
 */
public class OpenOtherProductDialog : BaseDialogFragment2() {

    companion object {
        // Notification permission is only requested on Android 13 and newer.
        val permissions: Array<String> = ArrayList<String>().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add("android.permission.POST_NOTIFICATIONS")
            }
        }.toTypedArray()
    }

    private lateinit var progressBar: BILTLoaderDark
    private lateinit var productImage: ImageView
    private lateinit var productTitle: TextView
    private lateinit var titleText: TextView

    private lateinit var downloadButton: DownloadButton
    private lateinit var okButton: OpenSansAppCompatButton
    private lateinit var closeButton: AppCompatImageView
    private lateinit var dialogCard: CardView

    private var downloadReceiver: ProductDownloaderBroadcastReceiver? = null

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must only be touched from one thread. Every
     * use here is inside a fragment callback.
     */
    val viewModel : ProductDownloadViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelLazyProvider(this,null,FragmentSupplier(this),null,null))
    private val productCacheApi : ProductCacheApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DownloaderLazyProvider(this, null, null))
    private val windowSizeProvider : AppUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED, WindowSizeLazyProvider(this, null, null))
    private val tabletChecker : AppSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED, TabletLazyProvider(this, null, null))

    private val productId: String by lazy(DialogLambda(this,7) as () -> String)
    private val productVersion: Int by lazy(DialogLambda(this,8) as () -> Int)
    private val assemblyId: Int by lazy(DialogLambda(this,9) as () -> Int)

    private val downloadMode: Int by lazy(DialogLambda(this,10) as () -> Int)
    private val errorMessage: String? by lazy(DialogLambda(this,11) as () -> String?)

    private val receiverCallback: DownloadCallback = DownloadCallback(this)

    /**
     * Activity-result launchers must be registered before the fragment is created. Registering in
     * a property initializer meets that rule.
     */
    private val permissionLauncher =
        registerForActivityResult(p_2(), CallbackDispatcher(this,14))

    public override fun getLayoutId(): Int {
        return R.layout.dialog_open_other_product
    }

    /**
     * Checks run in order and the first match wins. Events that match no branch are silently
     * ignored.
     */
    fun handleNoDataEvent(event: NoDataEvent) {
        if (event is OneShotAction) {
            event.handleEvent(DialogLambda(this,0))
        } else if (event is CoreNoDataEvent) {
            event.handleEvent(DialogLambda(this,1))
        } else if (event is DownloadCompletedEvent) {
            event.handleEvent(DialogLambda(this,2))
        } else if (event is DownloadPausedEvent) {
            event.handleEvent(DialogLambda(this,3))
        } else if (event is DownloadRetryEvent) {
            event.handleEvent(DialogLambda(this,4))
        } else if (event is DownloadFailedEvent || event is DownloadCancelledEvent) {
            event.handleEvent(DialogLambda(this,5))
        } else if (event is ShowInvalidJumpingLinkLabsMode) {
            // Unlike the other branches, this handler also receives the event itself, for its
            // message.
            event.handleEvent(SwitchedCallable(11, this, event))
        } else if (event is DownloadStartedEvent) {
            event.handleEvent(DialogLambda(this,6))
        }
    }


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

        closeButton.setOnClickListener(FragmentClickListener(this,0))
        okButton.setOnClickListener(FragmentClickListener(this,1))
    }

    /**
     * A tap outside the card cancels the dialog.
     */
    override fun isOutsideCancelable(): Boolean {
        return true
    }

    fun openAssembly() {
        // An assemblyId of -1 means none was given, and it is passed on as null.
        viewModel.onOpenAssemblyClick(productId, productVersion, assemblyId.takeIf { it != -1 })
    }

    fun showOkState() {
        closeButton.makeInvisible()
        downloadButton.makeGone()
        okButton.makeVisible()

    }

    fun updateDownloadStatus(force: Boolean) {
        downloadButton.resetProgress()
        (productCacheApi as ProductCacheRepository).run {
            downloadButton.setStatus(
                if (this.isVDSFileDownloaded(productId) && !force) ButtonAction.START_ASSEMBLE
                else ButtonAction.GET_ASSEMBLE
            )
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // The receiver is registered once in onResume and released only here, so it stays live
        // while the dialog is paused.
        if (downloadReceiver != null) {
            val biltApplication = BiltApplication.getInstance()
            if (biltApplication != null) {
                LocalBroadcastManager.getInstance(biltApplication).unregisterReceiver(downloadReceiver!!)
            }
            downloadReceiver = null
        }
    }

    public override fun onDismiss(dialog: DialogInterface) {
        // The view model is notified before the dismissal itself proceeds.
        viewModel.onDismiss()
        super.onDismiss(dialog)
    }

    public override fun onResume() {
        super.onResume()
        // registerReceiver checks for an existing receiver, so repeated resumes register it only
        // once.
        registerReceiver()

    }

    public override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // On tablets the card takes a third of the window width, for example 1200 px becomes 400
        // px. Both providers are cast to their concrete types.
        if((tabletChecker as AndroidResourceProvider).isTablet) {
            activity?.let {
                val windowWidth = (windowSizeProvider as DeviceHelper).getWindowWidth(it)
                // If layoutParams is still null, the width is left unchanged.
                dialogCard.layoutParams?.width = windowWidth/3
            }
        }
        // Mode 0 runs the full fetch-and-download flow. Modes 1 to 4 jump straight to a result
        // event. Any other value leaves the layout as inflated.
        when (downloadMode) {
            0 -> {
                updateDownloadStatus(false)
                val openListener = FragmentClickListener(this,2)
                val downloadListener = FragmentClickListener(this,3)

                downloadButton.run {
                    // Each button is debounced with a window of 500, so a quick double tap
                    // triggers its action only once.
                    getAssembly.setOnClickListener(DebouncedClickListener(
                       openListener, 500)
                    )
                    startAssembly.setOnClickListener(DebouncedClickListener(
                        downloadListener, 500)
                    )
                    progress.setOnClickListener(DebouncedClickListener(
                        FragmentClickListener(this@OpenOtherProductDialog,4), 500)
                    )
                }
                // onInit is called before fetchProduct so the view model is set up before the
                // first request.
                viewModel.onInit()

                viewModel.fetchProduct(productId, productVersion)

                // Observing on viewLifecycleOwner removes these observers when the view is
                // destroyed. A recreated view does not receive duplicate callbacks.
                viewModel.eventsLiveData.observe(
                    viewLifecycleOwner,
                    FunctionObserver(NoDataEventFunction(1,this, OpenOtherProductDialog::class.java, "handleNoDataEvent", "handleNoDataEvent(Lcom/galvelio/mobile/core/mvvm/events/NoDataEvent;)V", 0))
                )
                viewModel.contentEventsLiveData.observe(
                    viewLifecycleOwner,
                    FunctionObserver(EventFunction(1,this, OpenOtherProductDialog::class.java, "handleEvents", "handleEvents(Lcom/galvelio/mobile/core/mvvm/events/Event;)V", 0))
                )
            }
            1 -> handleNoDataEvent(DownloadFailedEvent())
            2, 3 -> handleNoDataEvent(DownloadCancelledEvent())
            4 -> {
                // Mode 4 requires an error message. A null one throws NullPointerException here.
                handleNoDataEvent(
                    ShowInvalidJumpingLinkLabsMode(
                        Objects.requireNonNull(errorMessage)
                    )
                )
            }
        }
    }

    fun registerReceiver() {
        if (downloadReceiver == null) {
            downloadReceiver = ProductDownloaderBroadcastReceiver(receiverCallback)
            val biltApplication = BiltApplication.getInstance()
            if (biltApplication != null) {
                LocalBroadcastManager.getInstance(biltApplication).registerReceiver(
                    downloadReceiver!!,
                    IntentFilter("com.galvelio.mobile.service.DownloadService")
                )
            }
        }
    }

    fun handleEvents(event: Event) {
        when (event) {
            is ContentStateEvent -> {
                // Null content is skipped, so an event that was already consumed does nothing.
                event.getContentIfNotHandledOrReturnNull()?.let { content ->
                    showContent()
                    downloadButton.makeVisible()
                    // If the manufacturer is missing, the title starts with a space, for example "
                    // Drill".
                    productTitle.text =
                        "${content.productDTO.manufacturer?.manufacturerName ?: ""} ${content.productDTO.productName}"
                    productImage.loadImage(content.productDTO.attribute?.thumbnailImageUrl).run {
                        productImage.makeVisible()
                    }

                    val downloadingText =
                        getString(content.downloadingType.messageId).toLowerCaseWithCapitalLetter()
                    downloadButton.setDownloadingStateMessage(downloadingText)

                    // During an update the button is forced back to GET_ASSEMBLE, even if an older
                    // file is present.
                    if (content.downloadingType == DownloadingType.UPDATING) {
                        updateDownloadStatus(true)
                    }
                }
            }

            is DownloadProgressEvent -> {
                event.getContentIfNotHandledOrReturnNull()?.let { content ->
                    downloadButton.updateProgress(content.value, content.total)
                }
            }

            is ProductStateEvent -> {
                event.getContentIfNotHandledOrReturnNull()?.let { content ->
                    downloadButton.setStatus(content)
                }
            }

            is DownloadStateEvent -> {
                // The result is set before dismissing so the listener registered under this key
                // receives it. The keys must match the listener's keys exactly.
                event.getContentIfNotHandledOrReturnNull()?.let { content ->
                    setFragmentResult(
                        "DIALOG_ANOTHER_PRODUCT_LISTENER_KEY",
                        bundleOf("DIALOG_ANOTHER_PRODUCT_LISTENER_DATA_KEY" to content)
                    )
                    dismiss()
                }
            }

            is BooleanStateEvent -> {
                event.getContentIfNotHandledOrReturnNull()?.let { content ->
                    updateDownloadStatus(content)
                }
            }

            is ContentUpdatedEvent -> {
                event.getContentIfNotHandledOrReturnNull()?.let { product ->
                    context?.let {
                        // The unsupported-product dialog is shown only while a context is
                        // available. Missing contact fields become empty strings.
                        UnsupportedDialogFragment(
                            SpannableStringBuilder(
                                GuidesTextUtil.getDeactivatedMessage(
                                    product.manufacturer?.manufacturerName ?: ""
                                )
                            ),
                            product.manufacturer?.phone ?: "",
                            product.manufacturer?.customerServiceEmail ?: "",
                            product.manufacturer?.customerServiceWebsite ?: "",
                            IndexedCallback(18)
                        ).show(
                            parentFragmentManager,
                            UnsupportedDialogFragment::class.java.canonicalName
                        )
                    }
                    // Dismisses even when no context was available and nothing was shown.
                    dismiss()
                }
            }
        }
    }


}
