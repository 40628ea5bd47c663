/*
 * Shows a grid of all brands plus a brand search list, and acts as the view for a presenter that
 * decides what to load and which views to show or hide. User input flows in through RxBinding
 * streams into presenter calls, and the presenter answers through the BrandsView show, hide and
 * update methods here. A view model holds the visibility of a Compose feedback bottom sheet, which
 * is read both by the sheet and by the no-connection view. In onCreate the presenter must be
 * attached and the adapters built before prepare runs, and every subscription lives in bag until
 * onDestroy.
 */
package com.galvelio.mobile.screen.brand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.database.dao.manufacturer.BrandInfo
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.base.BaseActivity
import com.galvelio.mobile.components.BILTLoaderDark
import com.galvelio.mobile.screen.search.bybrand.SPSearchByBrandActivity
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.jakewharton.rxbinding3.widget.textChanges
import app.theme.BILTTheme
import app.util4.DeviceHelper
import app.util4.disposedBy
import brands.AppSession
import feedback2.FeedbackBottomSheet
import feedback2.FeedbackTheme
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Declared open, so a subclass can override productsByBrandScreenDestination to route brand taps
 * to its own SPSearchByBrandActivity subclass.
 */
open class SPBrandsActivity : BaseActivity(), BrandsView {

    /**
     * The views are bound in initView and the adapters in initRecyclerView. Reading any of these
     * before its assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var searchResultsAdapter: SearchBrandsAdapter
    private lateinit var allBrandsAdapter: AllBrandsAdapter
    private lateinit var rvAllBrands: RecyclerView
    private lateinit var rvSearchBrands: RecyclerView
    private lateinit var title: TextView
    private lateinit var noConnectionView: View
    private lateinit var progressBar: BILTLoaderDark
    private lateinit var ivSearch: ImageView
    private lateinit var searchContainer: TextInputLayout
    private lateinit var searchEditText: TextInputEditText
    private lateinit var brandEmptyState: View
    private lateinit var emptyViewAllBrandsButton: Button
    private lateinit var emptyViewSuggestBrandButton: Button
    private lateinit var backButton: AppCompatImageView
    private lateinit var menuButton: ImageButton
    private lateinit var clearButton: ImageView

    /**
     * Used here only for the tablet check that widens the list side padding.
     */
    private val resourceInteractor: AppSession by inject()
    /**
     * Its feedbackBottomSheetState drives the Compose sheet and also stops showNoConnectionView
     * from drawing over an open sheet.
     */
    private val brandsViewModel: BrandsViewModel by viewModel()

    /**
     * Attached in onCreate and again in every onResume, and detached in onDestroy.
     */
    val presenter: BrandsPresenter by inject()

    open val productsByBrandScreenDestination: Class<out SPSearchByBrandActivity>
        get() = SPSearchByBrandActivity::class.java

    /**
     * Binds every view field by id and sets the title and search hint texts, so it must run before
     * any show, hide or update callback touches a field.
     */
    override fun initView() {
        rvAllBrands = findViewById(R.id.rvAllBrands)
        title = findViewById(R.id.title)
        noConnectionView = findViewById(R.id.noConnectionView)
        progressBar = findViewById(R.id.progress_bar)
        ivSearch = findViewById(R.id.ivSearch)
        searchContainer = findViewById(R.id.searchContainer)
        searchEditText = findViewById(R.id.etSearch)
        rvSearchBrands = findViewById(R.id.rvSearchBrands)
        brandEmptyState = findViewById(R.id.llBrandEmpty)
        emptyViewAllBrandsButton = findViewById(R.id.tvEmptyViewAllBrands)
        emptyViewSuggestBrandButton = findViewById(R.id.btSuggestBrand)
        backButton = findViewById(R.id.ivBackHeader)
        menuButton = findViewById(R.id.menuButton)
        clearButton = findViewById(R.id.ivClear)

        title.setText(R.string.screen_brand_allbrands_title)
        searchEditText.hint = getString(R.string.screen_brands_search_hint)
    }

    /**
     * Edge-to-edge drawing puts content under the system bars. The header is padded by the top
     * inset and the container by the bottom inset. If the layout has no brandsHeader view, no
     * listener is installed.
     */
    private fun configureInsets() {
        findViewById<View>(R.id.brandsHeader)?.let { headerView ->
            ViewCompat.setOnApplyWindowInsetsListener(headerView) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(0, systemBars.top, 0, 0)

                // The container is looked up each time insets arrive; if it is missing, only the
                // header is padded.
                val container = findViewById<View>(R.id.brandsContainer)

                container?.apply {
                    setPadding(0, 0, 0, systemBars.bottom)
                }

                // Returning CONSUMED stops the same insets reaching child views, which would
                // otherwise pad them a second time.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    private fun initRecyclerView() {
        // The column count comes from resources. For example, with 3 columns, position 0 takes all
        // 3 spans and every other brand takes 1.
        val mLayoutManager = GridLayoutManager(this, resources
            .getInteger(R.integer.all_brands_in_row))

        // The first item spans the whole row
        mLayoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when(position) {
                    0 -> mLayoutManager.spanCount
                    else -> 1
                }
            }
        }

        rvAllBrands.layoutManager = mLayoutManager

        val searchResultsBrandsGLM = GridLayoutManager(this, resources.getInteger(R.integer.all_brands_in_row))
        rvSearchBrands.layoutManager = searchResultsBrandsGLM

        allBrandsAdapter = AllBrandsAdapter(clickListenerItem = {
            brand -> presenter.openProductsByBrandScreen(brand) })
        rvAllBrands.adapter = allBrandsAdapter
        // The first and the last item span the whole row
        searchResultsBrandsGLM.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // For example, with 3 columns and 5 items, positions 0 and 4 each fill a row and
                // positions 1 to 3 share one row. With a single item, position 0 hits the first
                // branch.
                return when (position) {
                    0 -> searchResultsBrandsGLM.spanCount
                    searchResultsAdapter.itemCount - 1 -> searchResultsBrandsGLM.spanCount
                    else -> 1
                }
            }
        }
        searchResultsAdapter = SearchBrandsAdapter(clickListenerItem = {
            brand -> presenter.openProductsByBrandScreen(brand) },
            viewAllClickListener = { presenter.onViewAllBrandsClick() }
        )

        rvSearchBrands.adapter = searchResultsAdapter

        // Converts 247 dp to pixels for both side paddings. For example, at density 2.0 this is
        // 494 px on the left and 494 px on the right.
        if (resourceInteractor.isTablet()) {
            val paddingInPixels = (247 *
                    this.resources.displayMetrics.density)
                .toInt()
            rvAllBrands.setPadding(paddingInPixels, 0, paddingInPixels, 0)
            rvSearchBrands.setPadding(paddingInPixels, 0, paddingInPixels, 0)
        }
    }

    /**
     * textChanges also emits the current text when subscribed. After trimming, "ab " becomes "ab"
     * and is dropped. Clearing or shortening the text therefore never triggers a search or resets
     * results through this stream.
     */
    private fun initRxView() {
        // Search only once at least three characters are typed
        searchEditText.textChanges()
            .map { input -> input.toString().trim() }
            .filter { it.length >= 3 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { presenter.onSearchTextChangesForSearch(it) }
            .disposedBy(bag)

        // throttleFirst passes the first tap and ignores further taps for the next 500 ms, which
        // guards against opening screens twice.
        emptyViewAllBrandsButton.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { presenter.onViewAllBrandsClick() }
            .disposedBy(bag)

        emptyViewSuggestBrandButton.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                hideNoConnectionView()
                brandsViewModel.showBottomSheet()
            }
            .disposedBy(bag)

        // The keyboard search action sends the untrimmed text at any non-empty length. So "ab" is
        // searched here even though the text stream above drops it.
        searchEditText.editorActionEvents()
            .filter { it.actionId == EditorInfo.IME_ACTION_SEARCH }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                hideKeyboard()
                val query = it.view.text.toString()
                if (!TextUtils.isEmpty(query)) {
                    presenter.onSearchTextChangesForSearch(query)
                }
            }
            .disposedBy(bag)

        backButton.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finish()
            }
            .disposedBy(bag)

        ivSearch.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                presenter.onSearchClick()
            }
            .disposedBy(bag)

        clearButton.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                presenter.onClearButtonClick()
            }
            .disposedBy(bag)
    }

    /**
     * If the layout lacks feedbackCompose, no sheet is shown. The composition is disposed with the
     * activity's view tree lifecycle, and collectAsState recomposes whenever the view model's
     * state changes. Dismissing the sheet writes false back through hideBottomSheet.
     */
    private fun initFeedbackBottomSheet() {
        findViewById<ComposeView>(R.id.feedbackCompose)?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BILTTheme {
                    val isBottomSheetVisible by brandsViewModel.feedbackBottomSheetState.collectAsState()
                    FeedbackBottomSheet(
                        theme = FeedbackTheme.DEFAULT,
                        isVisible = isBottomSheetVisible,
                        onDismiss = { brandsViewModel.hideBottomSheet() },
                    )
                }
            }
        }
    }

    /**
     * The listener is tied to this activity's lifecycle. Bundle.getBoolean returns false when the
     * key is absent, so the presenter is notified only when the result explicitly sets the closed
     * flag to true.
     */
    private fun initFeedbackFragmentResultListener() {
        supportFragmentManager.setFragmentResultListener("FeedbackBiltSupportFragment", this, { requestKey, result ->
            if (requestKey == "FeedbackBiltSupportFragment") {
                if (result.getBoolean("FEEDBACK_CLOSED_KEY")) {
                    presenter.onFeedbackFragmentResult()
                }
            }
        })
    }

    /**
     * The content view is set before super.onCreate. attachView and initRecyclerView must precede
     * prepare, because presenter callbacks such as updateAllBrandsList use the adapters. Insets
     * and the feedback sheet are wired last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        setContentView(R.layout.brands_activity)
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        initRecyclerView()
        initRxView()
        initFeedbackFragmentResultListener()
        presenter.prepare()
        configureInsets()
        initFeedbackBottomSheet()
    }

    /**
     * bag.clear disposes every RxBinding subscription so no view callbacks keep firing after the
     * views are gone. The presenter is detached last.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterConnectionStateReceiver()
        bag.clear()
        presenter.clearDisposable()
        presenter.detachView()
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground.
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // The view is attached again on every resume, so the presenter has one after returning
        // from the brand products screen.
        presenter.attachView(this)
        presenter.trackScreen("All Brands")
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start; onDestroy is where it is unregistered.
        registerConnectionStateReceiver()
    }

    override fun showAllBrandList() {
        rvAllBrands.makeVisible()
    }

    override fun showClearView() {
        clearButton.makeVisible()
    }

    override fun showCloseButton() {
        backButton.makeVisible()
    }

    override fun showDefaultError() {
        DialogUtils.showDefaultError(this)
    }

    override fun showEmptyState() {
        brandEmptyState.makeVisible()
    }

    override fun showKeyboard() {
        // Enabling focus in touch mode first lets requestFocus succeed when the device is in touch
        // mode. SHOW_IMPLICIT then asks the input method to open for the field.
        searchEditText.isFocusableInTouchMode = true
        searchEditText.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun showLoader() {
        progressBar.makeVisible()
    }

    override fun showNoInternetConnection() {
        DialogUtils.showNoInternetConnection(supportFragmentManager)
    }

    override fun showSearchContainer() {
        searchContainer.makeVisible()
    }

    override fun showSearchList() {
        rvSearchBrands.makeVisible()
    }

    override fun showSearchView() {
        ivSearch.makeVisible()
    }

    override fun showTitle() {
        title.makeVisible()
    }

    /**
     * Both this method and updateCachedAllBrands replace the grid's data in the same adapter.
     */
    override fun updateAllBrandsList(brandInfo: BrandInfo) {
        allBrandsAdapter.setData(brandInfo)
    }

    override fun updateCachedAllBrands(brandInfo: BrandInfo) {
        allBrandsAdapter.setData(brandInfo)
    }

    /**
     * The adapter's itemCount feeds the full-width span rule for the last search item.
     */
    override fun updateSearchResults(brandInfo: BrandInfo) {
        searchResultsAdapter.setData(brandInfo)
    }

    override fun hideAllBrandList() {
        rvAllBrands.makeGone()
    }

    override fun hideClearView() {
        clearButton.makeInvisible()
    }

    override fun hideEmptyState() {
        brandEmptyState.makeInvisible()
    }

    override fun hideKeyboard() {
        DeviceHelper.utils.hideKeyboard(searchEditText)
    }

    override fun hideLoader() {
        progressBar.makeGone()
    }

    override fun hideMenuButton() {
        menuButton.makeInvisible()
    }

    override fun hideNoConnectionView() {
        noConnectionView.makeGone()
    }

    override fun hideSearchContainer() {
        searchContainer.makeInvisible()
    }

    override fun hideSearchList() {
        rvSearchBrands.makeGone()
    }

    override fun hideSearchView() {
        ivSearch.makeInvisible()
    }

    override fun hideTitle() {
        title.makeInvisible()
    }

    override fun openProductsByBrandScreen(brandDTO: BrandDTO) {
        // A null brand name is tracked with an empty label instead of being skipped.
        presenter.trackUIActionWithLabel(FirebaseAnalyticsTrackerImpl.UIAction.BRAND_CLICK, brandDTO.brandName ?: "")
        val i = Intent(this, productsByBrandScreenDestination)
        // The target screen must read the brand from the "BrandDTO" extra key. putExtra accepts
        // the object only because BrandDTO is Parcelable or Serializable.
        i.putExtra("BrandDTO", brandDTO)
        startActivity(i)
    }

    /**
     * The isConnected flag is not read. Every change reloads brands using the current search text,
     * or "" when the text is null.
     */
    override fun updateConnectionStateView(isConnected: Boolean) {
        presenter.onUpdateConnectionStateView()
        presenter.loadBrands((searchEditText.text ?: "").toString())
    }

    override fun clearSearchEditText() {
        // This fires textChanges with empty text, which the three-character filter drops, so no
        // search is triggered.
        searchEditText.setText("")
    }

    override fun clearSearchResultsAdapter() {
        searchResultsAdapter.clearData()
    }

    override fun showNoConnectionView() {
        // Suppressed while the feedback bottom sheet is visible, so the two never show together.
        if (brandsViewModel.feedbackBottomSheetState.value.not()) {
            noConnectionView.makeVisible()
        }
    }

    /**
     * Property initializers run at construction, so bag already exists when onCreate subscribes
     * into it, even though it is declared last.
     */
    private val bag = CompositeDisposable()
}
