/*
 * Shows a search screen limited to one brand's products. It forwards the user's typing, taps and
 * scrolling to a SearchByBrandPresenter, which calls back the SearchByBrandView methods here to
 * change the UI. onCreate reads a BrandDTO from the intent, builds the list adapter and then the
 * presenter with its repository, and finally wires the Rx listeners. The pagination flags are
 * shared state: the presenter's callbacks write them and the scroll listener reads them. The
 * presenter exists only when a brand was passed, so every lifecycle hook that uses it checks first
 * that it was initialized.
 */
package com.galvelio.mobile.screen.search.bybrand

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.collectAsState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.galvelio.selteza.api.brands.BrandDTO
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
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import app.ui.binding.SearchByBrandBinding
import feedback2.FeedbackBottomSheet
import feedback2.FeedbackTheme
import app.download3.DisclaimerFileSource
import app.util4.DeviceHelper
import app.util4.KeyboardVisibilityCallback
import app.util4.disposedBy
import java.util.concurrent.TimeUnit
import app.ui.listeners.PaginationScrollListener
import app.product.navigation.ProductDetailsNavigator
import app.product.navigation.ProductDetailsUpdates
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.BILTTheme
import app.download4.ConnectorService
import androidx.compose.ui.platform.ViewCompositionStrategy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActionEvents
import com.jakewharton.rxbinding4.widget.textChanges

/**
 * Acts as a passive view: it holds no search logic of its own, and each override only toggles
 * views or adapter fields when the presenter asks.
 */
open class SPSearchByBrandActivity : BaseActivity(), SearchByBrandView {

    companion object {

        /**
         * Used both when opening product details and when matching the result in onActivityResult,
         * so both places must keep the same value.
         */
        private const val SEARCH_ACTIVITY_REQUEST_CODE = 1001
        /**
         * The debounced search only fires at this length or more, counted after trimming: "ab" is
         * ignored and "abc" is sent.
         */
        private const val MIN_SYMBOLS_QUANTITY = 3
    }

    private val productDetailsMediator by inject<ProductDetailsNavigator>()
    private val groupProductModelDao by inject<GroupProductModelDao>()
    private val accessKeyDao by inject<AccessKeyDao>()
    private val productModelDAO by inject<ProductModelDAO>()
    private val modelConverter by inject<ModelConverter>()
    private val fileManager by inject<DisclaimerFileSource>()
    /**
     * Holds every Rx subscription made in initListeners. It is cleared in onDestroy and in
     * clearStatesAndClose, so the streams stop calling the presenter.
     */
    private val bag = CompositeDisposable()
    private val productDAO by inject<ProductDAO>()
    private val connectorService by inject<ConnectorService>()

    private lateinit var binding: SearchByBrandBinding
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var presenter: SearchByBrandPresenter
    private lateinit var adapter: SearchAdapterNew
    private lateinit var inputManager: InputMethodManager
    private val searchByBrandViewModel: SearchByBrandViewModel by viewModel()

    /**
     * The presenter sets this through enable/disablePaginationLoading; when false, the scroll
     * listener does not page.
     */
    private var paginationEnabled = true
    /**
     * True while the footer progress item is shown, so the scroll listener does not ask for
     * another page while one is loading.
     */
    private var paginationLoading = false
    /**
     * Set by setLastPage; once true, the scroll listener stops asking for more items.
     */
    private var lastPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        binding = SearchByBrandBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before super.onCreate. If the brand was missing and no presenter was built,
        // back just finishes the screen; otherwise the presenter decides what back does. The fade
        // transition is applied in both cases.
        onBackPressedDispatcher.addCallback(this) {
            overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short)
            if (!::presenter.isInitialized) {
                finish()
                return@addCallback
            }
            presenter.onSearchBackButtonClick()
        }

        super.onCreate(savedInstanceState)

        // A missing extra leads to the error dialog and an early return, which leaves the
        // presenter, listeners, insets and feedback sheet uninitialized.
        val brandDTO = intent.getParcelableExtra<BrandDTO>("BrandDTO")

        initInputManager()
        // Must run before initPresenter: the bound reference adapter::getItemCountNormalType reads
        // the lateinit adapter when it is created and would throw if the adapter did not exist
        // yet.
        initRecyclerView()

        if (brandDTO != null) {
            initPresenter(brandDTO)
        } else {
            showDefaultError()
            return
        }
        initListeners()
        initStartState()
        initFeedbackFragmentResultListener()
        configureInsets()
        initFeedbackBottomSheet()
    }

    private fun configureInsets() {
        binding.root.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Pads only the top and bottom by the system bar sizes. Returning CONSUMED stops
                // child views from applying the same insets a second time.
                v.setPadding(0, systemBars.top, 0, systemBars.bottom)
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    private fun initFeedbackBottomSheet() {
        binding.feedbackCompose.apply {
            // Ties the composition to the view tree's lifecycle, so it is disposed when the
            // activity's views are destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BILTTheme {
                    // collectAsState recomposes the sheet each time the view model's visibility
                    // flow changes; onDismiss sends hiding back to the same view model.
                    val isVisible = searchByBrandViewModel.feedbackBottomSheetState.collectAsState().value
                    FeedbackBottomSheet(
                        theme = FeedbackTheme.REQUEST_PRODUCT_ADDITION,
                        isVisible = isVisible,
                        onDismiss = { searchByBrandViewModel.hideBottomSheet() }
                    )
                }
            }
        }
    }

    private fun initPresenter(brandDTO: BrandDTO) {
        val repository = SearchByBrandRepositoryImpl(
            connectorService,
            fileManager,
            productModelDAO,
            groupProductModelDao,
            productDAO,
            modelConverter,
            accessKeyDao
        )

        // Gets the main scheduler for UI work and the io scheduler for repository work, then
        // attaches this activity at once so its first calls can reach the view.
        presenter = SearchByBrandPresenter(
            AndroidSchedulers.mainThread(),
            Schedulers.io(),
            adapter::getItemCountNormalType,
            brandDTO,
            repository
        ).apply { attachView(this@SPSearchByBrandActivity) }
    }

    private fun initRecyclerView() {
        // The adapter's callbacks, in order: show all products, item click, cancel the running
        // product request, and hide the keyboard.
        adapter = SearchAdapterNew(
            { onShowAllProductButtonClick() },
            ::onItemClick,
            ::onShouldCancelCall,
            ::hideKeyboard
        )
        linearLayoutManager = LinearLayoutManager(this)
        binding.searchRecyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = this@SPSearchByBrandActivity.adapter
        }
    }

    private fun onShouldCancelCall() {
        presenter.onStopProductRequest()
    }

    private fun initStartState() {
        // Sets up the base state first, then the title, hint and view-all text, which come from
        // string resources the presenter cannot read itself.
        presenter.initStartState()
        presenter.initAppBarBrandTitle()
        presenter.initSearchHint(getString(R.string.screen_product_by_brand_search_hint))
        presenter.initViewAllText(getString(R.string.screen_product_by_brand_view_all_brand_products))
    }

    private fun initFeedbackFragmentResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "FeedbackBiltSupportFragment",
            this
        ) { requestKey, bundle ->
            if (requestKey == "FeedbackBiltSupportFragment" && bundle.getBoolean("FEEDBACK_CLOSED_KEY")) {
                presenter.onFeedbackFragmentResult()
            }
        }
    }

    private fun initInputManager() {
        inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Attaches the view again before the presenter can touch the UI for the returned result.
        presenter.attachView(this)

        if (requestCode == SEARCH_ACTIVITY_REQUEST_CODE) {
            // Runs only when the adapter remembers a last-selected item. The product id becomes 0
            // when there is no data intent or no CLOSED_PRODUCT_ID extra.
            adapter.getLastSelectedItemData()?.let { itemData ->
                val productId = data?.getIntExtra("CLOSED_PRODUCT_ID", 0)
                    ?: 0
                presenter.updateLastSelectedItem(productId, itemData)
            }
        }
    }

    override fun onDestroy() {
        // Sets the My Stuff update result code on every destroy, whether or not a brand was
        // loaded.
        setResult(SPMyStuffFragment.RESULT_CODE_UPDATE_MY_STUFF)
        if (::presenter.isInitialized) {
            // Unregisters only when the presenter exists, the same condition under which onResume
            // registered the receiver.
            unregisterConnectionStateReceiver()
            presenter.detachView()
        }
        productDetailsMediator.clear()
        bag.clear()
        super.onDestroy()
    }

    private fun initListeners() {
        // Debounced stream: it waits 250 ms after the last keystroke, trims the text, and sends it
        // only when it has at least MIN_SYMBOLS_QUANTITY characters. Typing "dri" and then "drill"
        // within 250 ms sends only "drill".
        binding.searchInput
            .textChanges()
            .debounce(250, TimeUnit.MILLISECONDS)
            .map { it.toString().trim() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { query ->
                if (!query.isNullOrBlank() && query.length >= MIN_SYMBOLS_QUANTITY) {
                    presenter.onSearchFieldTextChangedWithDelay(query)
                }
            }
            .disposedBy(bag)

        // Raw stream with no debounce or trim. Every change, empty text included, goes straight to
        // the presenter.
        binding.searchInput
            .textChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text ->
                presenter.onSearchFieldTextChanged(text.toString())
            }
            .disposedBy(bag)

        // Only the keyboard's search action passes the filter. The text is trimmed, and blank
        // queries are dropped.
        binding.searchInput
            .editorActionEvents()
            .filter { (_, actionId) -> actionId == EditorInfo.IME_ACTION_SEARCH }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                event?.let { (view) ->
                    val query = view.text.trim().toString()
                    if (query.isNotBlank()) {
                        presenter.onClickSearchKeyboardButton(
                            searchQuery = query
                        )
                    }
                }
            }
            .disposedBy(bag)

        binding.clearButton
            .clicks()
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                presenter.onSearchClearButton()
            }
            .disposedBy(bag)

        binding.searchBackButton
            .clicks()
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                presenter.onSearchBackButtonClick()
            }
            .disposedBy(bag)

        binding.suggestProductButton
            .clicks()
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Hides the connection banner before the sheet opens; showNoConnectionView also
                // refuses to show it while the sheet state is true.
                hideNoConnectionView()
                searchByBrandViewModel.showBottomSheet()
            }
            .disposedBy(bag)

        // The pagination listener asks the three flags before calling loadMoreItems, so paging
        // stops while loading, after the last page, or when the presenter has disabled it.
        binding.searchRecyclerView.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {
            override fun isLoading(): Boolean {
                return paginationLoading
            }

            override fun isLastPage(): Boolean {
                return lastPage
            }

            override fun isEnabled(): Boolean {
                return paginationEnabled
            }

            override fun loadMoreItems() {
                presenter.loadMoreItems()
            }

            override fun additionalAction() {
                // Turns off the adapter's expand animation when the listener runs its extra
                // action.
                adapter.enableExpandAnimationOutside = false
            }
        })

        binding.searchByBrandButton
            .clicks()
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                presenter.onSearchByBrandButtonClick()
            }
            .disposedBy(bag)

        // Forwards keyboard show and hide events, as detected on contentRoot, to the presenter.
        DeviceHelper.addKeyboardBehaviorListener(binding.contentRoot,
            object : KeyboardVisibilityCallback {
                override fun onKeyboardShown() {
                    presenter.onKeyboardShown()
                }

                override fun onKeyboardHidden() {
                    presenter.onKeyboardHidden()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Without a presenter there is nothing to resume, so the receiver is not registered and
        // the screen is not tracked.
        if (!::presenter.isInitialized) return
        registerConnectionStateReceiver()
        presenter.onResume()
        presenter.trackScreen("Search : Search by brand")
    }

    override fun onStop() {
        super.onStop()
        // Same guard as onResume, because onStop still runs after onCreate returned early.
        if (::presenter.isInitialized) presenter.onStop()
    }

    private fun onItemClick(
        productId: Int,
        productVersionIntegrationId: String,
        modelNumber: String,
        productIntegrationId: String
    ) {
        presenter.onItemClick(productId, productVersionIntegrationId, modelNumber, productIntegrationId)
    }

    override fun showSearchClearButton() {
        binding.clearButton.makeVisible()
        binding.clearButtonCard.makeVisible()
    }

    override fun hideSearchClearButton() {
        binding.clearButton.makeGone()
        binding.clearButtonCard.makeGone()
    }

    override fun showSearchList() {
        val b = binding
        // Starts a 150 ms fade on contentRoot before the visibility change, so the change animates
        // instead of jumping.
        TransitionManager.beginDelayedTransition(b.contentRoot, Fade(Fade.IN).apply {
            duration = 150
        })
        binding.searchRecyclerView.makeVisible()
    }

    override fun hideSearchList() {
        val b = binding
        TransitionManager.beginDelayedTransition(b.contentRoot, Fade(Fade.OUT).apply {
            duration = 150
        })
        binding.searchRecyclerView.makeGone()
    }

    override fun showSearchField() {
        binding.searchInput.makeVisible()
    }

    override fun hideSearchField() {
        binding.searchInput.makeGone()
    }

    override fun clearSearchField() {
        // Setting empty text fires the raw text stream with an empty string; the debounced stream
        // ignores it because it is under three characters.
        binding.searchInput.setText("")
    }

    override fun setSearchFieldHint(text: String) {
        binding.searchInput.hint = text
    }

    override fun enableSearchFocus() {
        val b = binding
        b.searchInput.apply {
            // Focusable in touch mode is set first so that requestFocus can succeed. Focus and the
            // keyboard are posted so they happen after the current layout pass.
            isFocusableInTouchMode = true
            post {
                b.searchInput.requestFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(b.searchInput, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    override fun disableSearchFocus() {
        binding.searchInput.clearFocus()
    }

    override fun showNoConnectionView() {
        // Suppressed while the feedback sheet state is true, so the banner never covers the open
        // sheet.
        if (!searchByBrandViewModel.feedbackBottomSheetState.value) {
            binding.noConnectionView.root.makeVisible()
        }
    }

    override fun hideNoConnectionView() {
        binding.noConnectionView.root.makeGone()
    }

    override fun showNoConnectionMessage() {
        DialogUtils.showNoInternetConnection(supportFragmentManager)
    }

    override fun showScreenLoading() {
        binding.loader.makeVisible()
    }

    override fun hideScreenLoading() {
        binding.loader.makeGone()
    }

    override fun showDefaultError() {
        DialogUtils.showDefaultError(this)
    }

    override fun setLandscapeOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun setPortraitOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun hideKeyboard() {
        // Any view attached to the window gives the needed token; the back button's is used.
        // HIDE_NOT_ALWAYS leaves a keyboard the user forced open.
        inputManager.hideSoftInputFromWindow(binding.searchBackButton.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun setActivityResult() {
        // Uses the numeric result code 1001 for the caller.
        setResult(1001)
    }

    override fun openProductDetails(
        productId: Int,
        modelNumber: String,
        isNeedUpdate: Boolean,
        productIntegrationId: String
    ) {
        // Launched with SEARCH_ACTIVITY_REQUEST_CODE so that closing details returns to
        // onActivityResult. updateProduct is always false here; only needUpdateFromSearch changes
        // with isNeedUpdate.
        productDetailsMediator.openProductDetails(
            context = this,
            source = FirebaseAnalyticsTrackerImpl.Source.SEARCH_BY_BRAND,
            modelNumber = modelNumber,
            requestCode = SEARCH_ACTIVITY_REQUEST_CODE,
            updates = ProductDetailsUpdates(needUpdateFromSearch = isNeedUpdate),
            updateProduct = false,
            productIntegrationId = productIntegrationId,
            productId = productId
        )
    }

    override fun clearSearchList() {
        // Scrolls to the top before dropping the data, so a new result list starts at its first
        // row.
        binding.searchRecyclerView.scrollToPosition(0)
        adapter.clearData()
    }

    override fun setSearchListHeaderCounter(count: Int) {
        adapter.headerCountItem = SearchItemData.HeaderCounterItem(count)
    }

    override fun showSearchListFooterLoading() {
        // Keeps paginationLoading and the footer progress item in step;
        // hideSearchListFooterLoading resets both together.
        paginationLoading = true
        adapter.enabledFooterProgressItem = true
    }

    override fun hideSearchListFooterLoading() {
        paginationLoading = false
        adapter.enabledFooterProgressItem = false
    }

    override fun showSearchListFooterButton() {
        adapter.enabledFooterButtonItem = true
    }

    override fun hideSearchListFooterButton() {
        adapter.enabledFooterButtonItem = false
    }

    override fun setSearchListFooterButton(text: String) {
        adapter.footerButtonItem = SearchItemData.FooterButtonItem(text)
    }

    override fun setAppBarBrandTitle(brandName: String) {
        binding.titleBrand.text = brandName
    }

    override fun showAppBarBrandTitle() {
        binding.titleBrand.makeVisible()
    }

    override fun hideAppBarBrandTitle() {
        binding.titleBrand.makeGone()
    }

    override fun setLastPage(isLastPage: Boolean) {
        lastPage = isLastPage
    }

    override fun showAvailableProductsButton() {
        binding.searchAllProductsButton.makeVisible()
    }

    override fun hideAvailableProductsButton() {
        binding.searchAllProductsButton.makeGone()
    }

    override fun hideNoProductGroup() {
        binding.noProductsGroup.makeGone()
    }

    override fun hideSearchButton() {
        binding.searchByBrandButton.makeGone()
    }

    override fun showNoProductGroup() {
        binding.noProductsGroup.makeVisible()
    }

    override fun showSearchButton() {
        binding.searchByBrandButton.makeVisible()
    }

    override fun addSearchListItems(searchItemData: List<SearchItemData>) {
        adapter.addAll(searchItemData)
    }

    override fun setupAdapterSearchString(searchQuery: String) {
        adapter.searchString = searchQuery
    }

    /**
     * Maps the inner-loader request to enabling item selection on the adapter; the hide call below
     * disables it.
     */
    override fun showSearchListInnerLoader() {
        adapter.enableItemSelection(true)
    }

    override fun hideSearchListInnerLoader() {
        adapter.enableItemSelection(false)
    }

    override fun hideSearchListImage() {
        adapter.enabledDisplayImage = false
    }

    override fun showSearchListImage() {
        adapter.enabledDisplayImage = true
    }

    override fun hideSearchListHeaderCounter() {
        adapter.enabledHeaderCountItem = false
    }

    override fun showSearchListHeaderCounter() {
        adapter.enabledHeaderCountItem = true
    }

    override fun clearStatesAndClose() {
        // Disposes the Rx streams before finishing, so no late debounce or click event reaches the
        // presenter during teardown.
        bag.clear()
        finish()
    }

    override fun enablePaginationLoading() {
        paginationEnabled = true
    }

    override fun disablePaginationLoading() {
        paginationEnabled = false
    }

    override fun updateConnectionStateView(isConnected: Boolean) {
        // Tells the presenter first, then lets the base activity apply its own connection UI.
        presenter.onUpdateConnectionStateView()
        super.updateConnectionStateView(isConnected)
    }

    override fun updateLastSelectedItem(itemData: SearchItemData) {
        adapter.updateLastSelectedItem(itemData)
    }

    override fun onNoProductGroupVisible() {
        // Forwards to the presenter only when the no-products group is actually on screen.
        if (binding.noProductsGroup.isVisible) {
            presenter.onNoProductGroupVisible()
        }
    }

    private fun onShowAllProductButtonClick() {
        presenter.onShowAllProductClick()
    }
}
