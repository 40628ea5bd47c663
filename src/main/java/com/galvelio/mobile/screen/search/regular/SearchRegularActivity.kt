/*
 * Runs a product search screen: it turns typing, keyboard search actions and button taps into
 * calls on a presenter, and the presenter answers through the SearchRegularView callbacks, which
 * change views and the list adapter. onCreate must build the adapter before the presenter, because
 * the presenter is given adapter::getItemCountNormalType, and it must build the presenter before
 * the listeners that call it. The lastPage and paginationLoading flags are set by presenter
 * callbacks and read by the scroll listener to decide whether to ask for another page. Every Rx
 * subscription goes into one CompositeDisposable, which is cleared on close and on destroy. A
 * Compose bottom sheet for feedback is shown or hidden by the view model's state.
 */
package com.galvelio.mobile.screen.search.regular

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.galvelio.database.dao.access_key.AccessKeyDao
import com.galvelio.database.dao.group_product_model.GroupProductModelDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.base.BaseActivity
import com.galvelio.mobile.screen.mystuff.SPMyStuffFragment
import com.galvelio.mobile.screen.search.adapter.SearchAdapterNew
import com.galvelio.mobile.screen.search.model.SearchItemData
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.ModelConverter
import com.galvelio.mobile.utils.isVisible
import com.galvelio.mobile.utils.jumping.JumpingBetweenProjectsHandler
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActionEvents
import com.jakewharton.rxbinding4.widget.textChanges
import app.util4.KeyboardVisibilityCallback
import app.util4.DeviceHelper
import app.util4.disposedBy
import app.ui.binding.SearchActivityBinding
import feedback2.FeedbackBottomSheet
import feedback2.FeedbackTheme
import app.download3.DisclaimerFileSource
import brands.AppSession
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.listeners.PaginationScrollListener
import app.product.navigation.ProductDetailsNavigator
import app.product.navigation.ProductDetailsUpdates
import app.theme.BILTTheme
import app.download4.ConnectorService
import java.util.concurrent.TimeUnit

/**
 * Acts as the view half of a presenter pair: the presenter owns the decisions, and these overrides
 * only change widgets, adapter flags and activity results.
 */
open class SearchRegularActivity : BaseActivity(), SearchRegularView {

    /**
     * Opens the product details screen in openProductDetails and is cleared in onDestroy.
     */
    private val productDetailsMediator: ProductDetailsNavigator by inject()

    /**
     * These lateinit fields are set in onCreate by the init steps, so reading any of them before
     * those steps run throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: SearchRegularPresenter
    private lateinit var inputManager: InputMethodManager
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: SearchAdapterNew
    private lateinit var binding: SearchActivityBinding

    /**
     * The injected data sources and services below are not used directly by the activity; they are
     * handed to the repository built in initPresenter.
     */
    private val groupProductModelDao by inject<GroupProductModelDao>()
    private val accessKeyDao by inject<AccessKeyDao>()
    private val productModelDAO by inject<ProductModelDAO>()
    private val modelConverter by inject<ModelConverter>()
    private val fileManager by inject<DisclaimerFileSource>()
    /**
     * Holds every listener subscription; clear() disposes them but leaves the container usable, so
     * clearStatesAndClose and onDestroy can both call it.
     */
    private val bag = CompositeDisposable()
    private val productDAO by inject<ProductDAO>()
    private val connectorService by inject<ConnectorService>()
    private val resourceInteractor by inject<AppSession>()

    private val searchRegularViewModel by viewModel<SearchRegularViewModel>()

    /**
     * Pagination guards read by the scroll listener: lastPage comes from setLastPage, and
     * paginationLoading follows the footer progress item.
     */
    private var lastPage = false
    private var paginationLoading = false

    /**
     * Edge-to-edge drawing is on, so the root is padded by the system bar insets; returning
     * CONSUMED stops child views from applying the same insets again.
     */
    private fun configureInsets() {
        binding.root.let { rootView ->
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
                val barHeights = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(0, barHeights.top, 0, barHeights.bottom)
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    private fun initStartState() {
        // Defaults to false when the launching intent has no such extra.
        presenter.initStartState(intent.getBooleanExtra("KEY_SHOW_EMPTY_STATE_VIEW", false))
    }

    private fun initInputManager() {
        inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    private fun initRecyclerView() {
        // The adapter reports footer button taps, item taps, cancel requests and keyboard hiding
        // back into this activity, which passes each one on to the presenter.
        adapter = SearchAdapterNew(
            this::onShowAllProductButtonClick,
            this::onItemClick,
            this::onShouldCancelCall,
            ::hideKeyboard
        )

        linearLayoutManager = LinearLayoutManager(this)

        with(binding) {
            searchRecyclerView.layoutManager = linearLayoutManager
            searchRecyclerView.adapter = adapter
        }
    }

    private fun initPresenter() {
        val repository = SearchRegularRepositoryImpl(
            fileManager,
            productModelDAO,
            groupProductModelDao,
            connectorService,
            modelConverter,
            productDAO,
            accessKeyDao
        )

        // The presenter observes on the main thread and does work on the io scheduler, and it
        // reads the adapter's item count through the function reference; the view is attached at
        // once, before any listener can fire.
        presenter = SearchRegularPresenter(
            AndroidSchedulers.mainThread(),
            Schedulers.io(),
            repository,
            resourceInteractor,
            adapter::getItemCountNormalType
        ).also { presenter ->
            presenter.attachView(this)
        }
    }

    private fun initListeners() {
        with(binding) {
            // Sends one trimmed query after typing pauses for 250 ms, so typing "drill" quickly
            // gives a single call with "drill". debounce emits on a background scheduler, so
            // observeOn brings the call back to the main thread.
            searchPattern.textChanges()
                .debounce(250, TimeUnit.MILLISECONDS)
                .map { text -> text.toString().trim() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { textChanges ->
                    if (textChanges != null) {
                        this@SearchRegularActivity.presenter.onSearchFieldTextChangedWithDelay(textChanges)
                    }
                }
                .disposedBy(bag)

            // A second, undebounced stream sends the raw, untrimmed text on every change, so the
            // presenter can react at once, for example to show or hide the clear button.
            searchPattern.textChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { textChanges -> this@SearchRegularActivity.presenter.onSearchFieldTextChanged(textChanges.toString()) }
                .disposedBy(bag)

            // Only the keyboard's search action counts, debounced by 260 ms; the text is trimmed,
            // so input of only spaces becomes "" and no search is started.
            searchPattern.editorActionEvents()
                .debounce(260, TimeUnit.MILLISECONDS)
                .filter { event -> event.actionId == EditorInfo.IME_ACTION_SEARCH }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event != null) {
                        val primaryText = event.view.text.toString().trim()
                        if (primaryText.isNotBlank()) {
                            presenter.onClickSearchKeyboardButton(primaryText)
                        }
                    }
                }
                .disposedBy(bag)

            // throttleFirst lets the first tap through and drops any more taps within the next 200
            // ms, so a double tap does not fire twice; the other buttons use the same pattern.
            searchClearButton.clicks()
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { presenter.onSearchClearButton() }
                .disposedBy(bag)

            searchBackButton.clicks()
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { presenter.onSearchBackButtonClick() }
                .disposedBy(bag)

            searchSuggestProductButton.clicks()
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The no-connection view is hidden first, and showNoConnectionView will not
                    // show it again while the sheet's state is true, so the two never overlap.
                    hideNoConnectionView()
                    searchRegularViewModel.showBottomSheet()
                }
                .disposedBy(bag)

            // The scroll listener asks the presenter for more items only when it is neither on the
            // last page nor already loading, as reported by the two flags.
            searchRecyclerView.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
                override fun isLastPage(): Boolean {
                    return lastPage
                }

                override fun isLoading(): Boolean {
                    return paginationLoading
                }

                override fun loadMoreItems() {
                    presenter.loadMoreItems()
                }

                override fun additionalAction() {
                    // Turns off the adapter's expand animation as part of the listener's extra
                    // scroll action.
                    adapter.enableExpandAnimationOutside = false
                }
            })

            // Adds space above the first list row only; every other position returns straight
            // after the default offsets are set.
            searchRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    if (parent.getChildAdapterPosition(view) != 0) {
                        return
                    }
                    // Top spacing above the first item when images are shown without the header counter
                    if (!adapter.enabledHeaderCountItem && adapter.enabledDisplayImage && adapter.hasDataItems()) {
                        // The value is in raw pixels, not dp, so the gap looks different on
                        // screens of different density.
                        outRect.top = 24
                    }
                }
            })

            searchBarcodeScanButton.clicks()
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { presenter.onSearchBarcodeClick() }
                .disposedBy(bag)

            // Keyboard show and hide events on the content layout are forwarded to the presenter
            // unchanged.
            DeviceHelper.addKeyboardBehaviorListener(contentLayout, object : KeyboardVisibilityCallback {
                override fun onKeyboardHidden() {
                    presenter.onKeyboardHidden()
                }

                override fun onKeyboardShown() {
                    presenter.onKeyboardShown()
                }
            })
        }
    }

    internal fun onShowAllProductButtonClick(itemData: SearchItemData.FooterButtonItem) {
        // Sends the field's current text as it is, without the trimming the debounced stream
        // applies.
        presenter.onShowAllProductClick(binding.searchPattern.text.toString(), itemData)
    }

    internal fun onItemClick(productId: Int, productVersionIntegrationId: String, modelNumber: String, productIntegrationId: String) {
        presenter.onItemClick(productId, productVersionIntegrationId, modelNumber, productIntegrationId)
    }

    internal fun onShouldCancelCall() {
        // Called by the adapter when a pending product request should stop.
        presenter.onStopProductRequest()
    }

    override fun enableSearchFocus() {
        binding.searchPattern.requestFocus()
    }

    override fun disableSearchFocus() {
        binding.searchPattern.clearFocus()
    }

    override fun showSearchList() {
        // The list fades in and out over 150 ms; the transition is started on contentLayout so
        // that the visibility change is animated.
        TransitionManager.beginDelayedTransition(
            binding.contentLayout,
            Fade(Fade.IN).apply {
                duration = 150
            }
        )
        binding.searchRecyclerView.makeVisible()
    }

    override fun hideSearchList() {
        TransitionManager.beginDelayedTransition(
            binding.contentLayout,
            Fade(Fade.OUT).apply {
                duration = 150
            }
        )
        binding.searchRecyclerView.makeGone()
    }

    override fun setSearchListHeaderCounter(count: Int) {
        adapter.headerCountItem = SearchItemData.HeaderCounterItem(count)
    }

    override fun showSearchListHeaderCounter() {
        adapter.enabledHeaderCountItem = true
    }

    override fun hideSearchListHeaderCounter() {
        adapter.enabledHeaderCountItem = false
    }

    override fun showSearchListFooterLoading() {
        // Setting this flag with the footer progress item keeps the scroll listener from asking
        // for another page until the loading is hidden.
        paginationLoading = true
        adapter.enabledFooterProgressItem = true
    }

    override fun showSearchListFooterButton() {
        adapter.enabledFooterButtonItem = true
    }

    override fun updateFooterButtonState(text: String) {
        adapter.updateFooterButtonItemState(text)
    }

    override fun hideSearchListFooterLoading() {
        paginationLoading = false
        adapter.enabledFooterProgressItem = false
    }

    override fun hideSearchListFooterButton() {
        adapter.enabledFooterButtonItem = false
    }

    override fun showSearchListImage() {
        adapter.enabledDisplayImage = true
    }

    override fun hideSearchListImage() {
        adapter.enabledDisplayImage = false
    }

    override fun addSearchListItems(searchItemDataList: List<SearchItemData>) {
        adapter.addAll(searchItemDataList)
    }

    override fun setupAdapterSearchString(searchQuery: String) {
        adapter.searchString = searchQuery
    }

    override fun showSearchClearButton() {
        binding.searchClearButton.makeVisible()
        binding.searchClearButtonCard.makeVisible()
        binding.searchDividerLine.makeVisible()
    }

    override fun hideSearchClearButton() {
        binding.searchClearButton.makeGone()
        binding.searchClearButtonCard.makeGone()
        binding.searchDividerLine.makeGone()
    }

    override fun showScreenLoading() {
        binding.searchBiltLoader.makeVisible()
    }

    override fun hideScreenLoading() {
        binding.searchBiltLoader.makeGone()
    }

    override fun showSearchListInnerLoader() {
        // The inner loader is shown through the adapter's item selection switch, not through a
        // separate view.
        adapter.enableItemSelection(true)
    }

    override fun hideSearchListInnerLoader() {
        adapter.enableItemSelection(false)
    }

    override fun clearSearchField() {
        // Setting empty text fires both text streams, so the presenter gets "" at once and again
        // after the debounce.
        binding.searchPattern.setText("")
    }

    override fun clearSearchList() {
        adapter.clearData()
    }

    override fun clearStatesAndClose() {
        // Stops the listeners before finishing, so no queued event reaches the presenter while the
        // screen closes.
        bag.clear()
        finishAfterTransition()
    }

    override fun updateLastSelectedItem(itemData: SearchItemData) {
        adapter.updateLastSelectedItem(itemData)
    }

    override fun openProductDetails(productId: Int, modelNumber: String, needUpdated: Boolean, productIntegrationId: String) {
        productDetailsMediator.openProductDetails(
            context = this,
            source = FirebaseAnalyticsTrackerImpl.Source.SEARCH,
            modelNumber = modelNumber,
            requestCode = SEARCH_ACTIVITY_REQUEST_CODE,
            updates = ProductDetailsUpdates(needUpdateFromSearch = needUpdated),
            updateProduct = false,
            productIntegrationId = productIntegrationId,
            productId = productId,
        )
    }

    override fun hideNoConnectionView() {
        binding.searchNoConnectionView.root.makeGone()
    }

    override fun showNoConnectionView() {
        // The offline view stays hidden while the feedback bottom sheet is open.
        if (!searchRegularViewModel.feedbackBottomSheetState.value) {
            binding.searchNoConnectionView.root.makeVisible()
        }
    }

    override fun hideNoProductGroup() {
        binding.emptyStateLayout.makeGone()
    }

    override fun showNoProductGroup() {
        binding.emptyStateLayout.makeVisible()
    }

    override fun hideKeyboard() {
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was opened explicitly, and the window token
        // of any attached view in the window will do.
        val hideFlag = InputMethodManager.HIDE_NOT_ALWAYS
        inputManager.hideSoftInputFromWindow(binding.searchBackButton.windowToken, hideFlag)
    }

    override fun setActivityResult() {
        setResult(1001)
    }

    override fun showNoConnectionMessage() {
        DialogUtils.showNoInternetConnection(supportFragmentManager)
    }

    override fun showDefaultError() {
        DialogUtils.showDefaultError(this)
    }

    override fun setLastPage(isLastPage: Boolean) {
        this.lastPage = isLastPage
    }

    override fun updateConnectionStateView(isConnected: Boolean) {
        // The presenter is told about the change before the base class handles it.
        presenter.onUpdateConnectionStateView()
        super.updateConnectionStateView(isConnected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, and configureInsets later pads the root
        // for it.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = SearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back presses are taken over: a short fade is set, and the presenter decides how to
        // close, in the same way as the back button does.
        onBackPressedDispatcher.addCallback(this) {
            overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short)
            presenter.onSearchBackButtonClick()
        }

        // The order matters: the input manager and adapter must exist before the presenter, the
        // presenter before the listeners and start state, and the binding before all of them.
        initInputManager()
        initRecyclerView()
        initPresenter()
        initListeners()
        initStartState()
        initFeedbackFragmentResultListener()
        configureInsets()
        initFeedbackBottomSheet()
    }

    override fun onNoProductGroupVisible() {
        // The presenter is only told when the empty state layout is actually visible.
        if (binding.emptyStateLayout.isVisible) {
            presenter.onNoProductGroupVisible()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The view is attached again before any presenter call is made on the returned result.
        presenter.attachView(this)

        if (requestCode == SEARCH_ACTIVITY_REQUEST_CODE) {
            // A missing intent or extra gives 0 as the group id.
            val productGroupId = data?.getIntExtra("CLOSED_PRODUCT_ID", 0) ?: 0
            // Nothing is updated unless the adapter remembers a last selected item; when it does,
            // that item is updated first and then every saved product id.
            adapter.getLastSelectedItemData()?.let { searchItemData ->
                presenter.updateLastSelectedItem(productGroupId, searchItemData)

                // Each saved id is converted with toInt before being passed to the presenter.
                JumpingBetweenProjectsHandler.productIdsSavedForSearchUpdate
                    .forEach { updatedProductId ->
                        presenter.updateLastSelectedItem(productGroupId, updatedProductId.toInt())
                    }
            }
        }
    }

    override fun onDestroy() {
        setResult(SPMyStuffFragment.RESULT_CODE_UPDATE_MY_STUFF)
        // Teardown runs in this order: the connection receiver is unregistered, the presenter
        // detached, the navigator cleared and the subscriptions disposed, all before
        // super.onDestroy.
        unregisterConnectionStateReceiver()
        presenter.detachView()
        productDetailsMediator.clear()
        bag.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The connection receiver is registered on every resume, and the screen is tracked under
        // the name "Search" each time.
        registerConnectionStateReceiver()
        presenter.onResume()
        presenter.trackScreen("Search")
    }

    override fun onStop() {
        super.onStop()
        // The presenter is told after the base class has stopped.
        presenter.onStop()
    }

    private fun initFeedbackBottomSheet() {
        binding.feedbackCompose.apply {
            // The composition is disposed when the view leaves the window, and collectAsState
            // recomposes the sheet each time the view model's visibility state changes.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                BILTTheme {
                    val isVisible by searchRegularViewModel.feedbackBottomSheetState.collectAsState()
                    FeedbackBottomSheet(
                        theme = FeedbackTheme.REQUEST_PRODUCT_ADDITION,
                        isVisible = isVisible,
                        onDismiss = { searchRegularViewModel.hideBottomSheet() }
                    )
                }
            }
        }
    }

    private fun initFeedbackFragmentResultListener() {
        // The listener is bound to this activity's lifecycle, and the presenter is called only
        // when the result bundle has the closed flag set to true.
        supportFragmentManager.setFragmentResultListener(
            "FeedbackBiltSupportFragment",
            this,
        ) { requestKeyId, data ->
            if (requestKeyId != "FeedbackBiltSupportFragment") return@setFragmentResultListener
            if (data.getBoolean("FEEDBACK_CLOSED_KEY")) {
                presenter.onFeedbackFragmentResult()
            }
        }
    }

    companion object {

        /**
         * Used for the details screen request and compared in onActivityResult.
         */
        private const val SEARCH_ACTIVITY_REQUEST_CODE = 1001

        fun startActivity(activity: Context, intent: Intent) {
            // Starts the given intent from the given context without changing it; that context
            // must be able to start activities.
            activity.startActivity(intent)
        }
    }
}
