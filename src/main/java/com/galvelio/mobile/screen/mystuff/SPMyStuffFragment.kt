/*
 * Shows the signed-in or local user's saved products as a list and lets the user search, open,
 * delete and refresh them. The fragment is the passive view of SPMyStuffPresenter: user actions
 * and lifecycle steps go to the presenter, and the presenter calls back through the SPMyStuffView
 * methods to change the list, the empty states, the search controls and the progress bar. Several
 * actions first run an asynchronous session check on the IO dispatcher and pass its result to the
 * presenter on the main thread. A local broadcast receiver is registered in onResume and
 * unregistered on pause or when a download finishes or fails; a finished download reloads the
 * list. The filter flag isChangeByFiltering is shared between the search streams and the clear
 * button.
 */
package com.galvelio.mobile.screen.mystuff

import app.session.AccountManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.model.vo.GridLayoutVO
import com.galvelio.mobile.screen.base.MenuFragment
import com.galvelio.mobile.screen.home.HomeState
import com.galvelio.mobile.screen.home.SPHomeListener
import com.galvelio.mobile.screen.search.regular.SearchRegularActivity
import com.galvelio.mobile.service.ProductDownloaderBroadcastReceiver
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.isVisible
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActionEvents
import com.jakewharton.rxbinding4.widget.textChanges
import app.mystuff.removal.DeletionDialogController
import app.util4.DeviceHelper
import app.util4.disposedBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.biltLogger
import app.product.navigation.ProductDetailsNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.mapper.ProductCacheApi
import app.download4.ConnectorService
import app.download4.DownloadCallback
import java.util.concurrent.TimeUnit

class SPMyStuffFragment : MenuFragment(), MyStuffListener, SPMyStuffView, DownloadCallback {

    companion object {
        /**
         * Trimmed queries shorter than this are ignored by the debounced text stream and by the
         * refilter in onResume. The keyboard search action does not check this length.
         */
        const val MY_STUFF_MIN_QUERY_SEARCH = 3
        const val REQUEST_CODE_UPDATE_MY_STUFF = 2004
        /**
         * This evaluates to 2006, two above the request code.
         */
        const val RESULT_CODE_UPDATE_MY_STUFF = REQUEST_CODE_UPDATE_MY_STUFF + 2

        fun newInstance() = SPMyStuffFragment()
    }

    private val spMyStuffPresenter by inject<SPMyStuffPresenter>()
    private val productDetailsMediator by inject<ProductDetailsNavigator>()
    private val productRepository by inject<ProductCacheApi>()
    private val viewModel by viewModel<MyStuffViewModel>()
    private val connectorService by inject<ConnectorService>()
    private val accountManager by inject<AccountManager>()
    /**
     * Holds every click and text subscription made in initClicks. It is cleared only in onDestroy.
     */
    private val bag = CompositeDisposable()
    /**
     * The receiver reports back to this fragment through the DownloadCallback methods below.
     */
    private val receiver = ProductDownloaderBroadcastReceiver(this)
    private lateinit var rvMyStuff: RecyclerView
    private lateinit var rlEmptySearchResults: View
    private lateinit var emptyMyStuffView: View
    private lateinit var mFindMyProductButton: Button
    private lateinit var noConnectionView: View
    private lateinit var butEmptyResultFindProduct: Button
    private lateinit var tilSearchContainer: TextInputLayout
    private lateinit var etSearch: TextInputEditText
    private lateinit var ivClear: ImageView
    private lateinit var ivSearch: ImageView
    private lateinit var tvViewAllProducts: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var myStuffAdapter: MyStuffAdapter
    /**
     * Set to true once a query has been sent to filterData. The clear button hands this value to
     * the presenter and then resets it.
     */
    private var isChangeByFiltering = false
    /**
     * Assigned in onAttach. Attaching to a host that lacks SPHomeListener throws, so it is
     * non-null while the fragment is attached.
     */
    private var spHomeListener: SPHomeListener? = null

    /**
     * If the divider drawable cannot be loaded, the list is shown without a decoration.
     */
    private fun addItemDecoration(rvMyStuff: RecyclerView) {
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.my_stuff_divider)
        divider?.let {
            rvMyStuff.addItemDecoration(MyStuffItemDecoration(it))
        }
    }

    /**
     * Runs checkUserSession off the main thread and logs any failure. It then invokes the callback
     * on the main thread with true only for a successful result. The callback runs after the
     * calling click handler has returned, and it is launched in lifecycleScope, so it is cancelled
     * with the fragment's lifecycle.
     */
    private fun checkSession(onCompleted: (Boolean) -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = accountManager.checkUserSession()
            result.exceptionOrNull()?.run { biltLogger.e(this) }
            val isSuccess = result.isSuccess
            withContext(Dispatchers.Main) {
                onCompleted(isSuccess)
            }
        }
    }

    /**
     * Each click stream uses throttleFirst(200 ms), so only the first click in any 200 ms window
     * is handled; a double tap fires once.
     */
    private fun initClicks() {
        ivSearch
            .clicks()
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                spMyStuffPresenter.onSearchClicked()
            }.disposedBy(bag)

        ivClear
            .clicks()
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The session check runs asynchronously, so isChangeByFiltering is read at the
                // moment of the click, before it is reset below.
                val changedByFiltering = isChangeByFiltering
                checkSession { isLoggedIn ->
                    spMyStuffPresenter.onClearClicked(changedByFiltering, isLoggedIn)
                }
                isChangeByFiltering = false
            }.disposedBy(bag)

        // Only text left unchanged for 250 ms is emitted, after trimming. For example, "ab " trims
        // to "ab" (length 2) and is dropped, while "abc" is filtered. Erasing the text emits
        // nothing useful, because resetting the list is left to the clear button.
        etSearch
            .textChanges()
            .debounce(250L, TimeUnit.MILLISECONDS)
            .map { it.toString().trim() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.length >= MY_STUFF_MIN_QUERY_SEARCH) {
                    spMyStuffPresenter.filterData(it)
                    isChangeByFiltering = true
                }
            }.disposedBy(bag)

        // Pressing the keyboard search action filters with the trimmed text at any length,
        // including one character.
        etSearch
            .editorActionEvents()
            .filter { (_, actionId) -> actionId == EditorInfo.IME_ACTION_SEARCH }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (textView) ->
                hideKeyboard()
                spMyStuffPresenter.filterData(textView.text.trim().toString())
                isChangeByFiltering = true
            }.disposedBy(bag)

        butEmptyResultFindProduct
            .clicks()
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                openSPSearchScreen()
            }.disposedBy(bag)

        tvViewAllProducts
            .clicks()
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The session result is passed as the isLoggedIn argument.
                checkSession { spMyStuffPresenter.onViewAllMyProductsClicked(it) }
            }.disposedBy(bag)

        mFindMyProductButton
            .clicks()
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                openSPSearchScreen()
            }.disposedBy(bag)
    }

    /**
     * Of the three callbacks, the first routes to onDeletedItemByTap and the second hides the
     * keyboard. The third handles a swipe and only acts on rows of view type 1, so other rows,
     * such as a footer, are never cast.
     */
    private fun initSwipeToDelete(recyclerView: RecyclerView) {
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.remove_icon)
        val swipeController =
            object : MyStuffSwipeToDelete(
                icon,
                recyclerView.resources.getString(R.string.screen_mystuff_remove_button),
                requireContext(),
                recyclerView,
                { viewHolder ->
                    val holder = viewHolder as MyStuffItemViewHolder
                    onDeletedItemByTap(holder.myStuffItem, holder.adapterPosition)
                },
                {
                    hideKeyboard()
                },
                { viewHolder ->
                    // view type 1 is backed by a MyStuffItemViewHolder
                    if (viewHolder.itemViewType == 1) {
                        val holder = viewHolder as MyStuffItemViewHolder
                        onDeletedItemBySwipe(holder.myStuffItem, holder.adapterPosition)
                    }
                }
            ) {
            }

        val itemTouchHelper = ItemTouchHelper(swipeController)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * The search screen is started from the host activity, so its result goes to the activity's
     * onActivityResult, not to this fragment.
     */
    private fun openSPSearchScreen() {
        activity?.let { activity ->
            val intent = Intent(activity, SearchRegularActivity::class.java)
            activity.startActivityForResult(intent, REQUEST_CODE_UPDATE_MY_STUFF)
        }
    }

    /**
     * The receiver is registered through LocalBroadcastManager, so it only gets broadcasts sent
     * inside this app with that action.
     */
    private fun registerReceiver() {
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(
                    receiver,
                    IntentFilter("com.galvelio.mobile.service.DownloadService")
                )
        }
    }

    private fun unregisterReceiver() {
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver) }
    }

    /**
     * The first dialog callback puts the same item back at its position and rebinds that row. The
     * second callback performs the removal and passes along the user's purchase-later choice. If
     * the item has no product, the removal callback does nothing.
     */
    private fun showMyStuffDeletionDialog(
        gridLayoutVO: GridLayoutVO,
        position: Int,
        shouldRemoveOnlyFromRoaming: Boolean
    ) {
        DeletionDialogController(
            {
                updateDeleteButton(position, gridLayoutVO)
            },
            { isPurchaseLater ->
                gridLayoutVO.product?.run {
                    // This evaluates as isRegistered || isHasReceipt || (!isPurchaseLater &&
                    // logged in). For example, an unregistered product with no receipt, for a
                    // logged-in user who picks purchase later, gives false.
                    val isRemoveFromPassportOnly =
                        isRegistered || isHasReceipt || !isPurchaseLater && accountManager.isLoggedIn()
                    spMyStuffPresenter.removeMyStuffItem(
                        gridLayoutVO,
                        position,
                        isPurchaseLater,
                        isRemoveFromPassportOnly
                    )
                    // Notifications for the product are cleared along with the item.
                    viewModel.deleteNotifications(productId, productIntegrationId)
                }
            }
        ).attach(this)
            .openDeletionDialog(parentFragmentManager, shouldRemoveOnlyFromRoaming)
    }

    /**
     * Only reacts when the adapter holds no items. In that case the empty view replaces the list
     * and the search icon is hidden.
     */
    override fun checkCurrentItems() {
        if (myStuffAdapter.itemCount == 0) {
            hideKeyboard()
            showEmptyMyStuffView()
            hideSearchIcon()
        }
    }

    override fun hideClearButton() {
        ivClear.makeGone()
    }

    override fun hideEmptyMyStuffView() {
        emptyMyStuffView.makeGone()
    }

    override fun hideEmptySearchResults() {
        rlEmptySearchResults.makeGone()
    }

    override fun hideFooter() {
        myStuffAdapter.removeFooter()
    }

    override fun hideKeyboard() {
        DeviceHelper.hideKeyboard(etSearch)
    }

    /**
     * The progress bar and the list are always shown in turn: one is visible while the other is
     * gone.
     */
    override fun hideProgress() {
        rvMyStuff.makeVisible()
        progressBar.makeGone()
    }

    override fun hideSearchContainer() {
        tilSearchContainer.makeGone()
    }

    override fun hideSearchIcon() {
        ivSearch.makeGone()
    }

    override fun hideTitle() {
        title?.makeGone()
    }

    override fun notifyAdapterData() {
        myStuffAdapter.notifyDataSetChanged()
    }

    /**
     * Casts the host to SPHomeListener and fails fast with ClassCastException when it does not
     * implement it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        spHomeListener =
            context as? SPHomeListener
                ?: throw ClassCastException("$context must implement SPHomeListener")
    }

    override fun onClickedItem(gridLayoutVO: GridLayoutVO, view: View) {
        hideKeyboard()

        spHomeListener?.navigateToProductDetails(gridLayoutVO, view)
    }

    /**
     * The view is attached here and again in every onResume. It is detached only in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        spMyStuffPresenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.sp_mystuff_fragment, container, false)
        initTitle(view, R.string.screen_mystuff_title)
        initMenuButton(view)
        emptyMyStuffView = view.findViewById(R.id.noStuffMessage)
        noConnectionView = view.findViewById(R.id.noConnectionView)
        rvMyStuff = view.findViewById(R.id.rvMyStuffItem)
        ivSearch = view.findViewById(R.id.ivSearch)
        tilSearchContainer = view.findViewById(R.id.searchContainer)
        ivClear = view.findViewById(R.id.ivClear)
        etSearch = view.findViewById(R.id.etSearch)
        rlEmptySearchResults = view.findViewById(R.id.rlEmptySearchContainer)
        butEmptyResultFindProduct = view.findViewById(R.id.butEmptySearchFindProduct)
        tvViewAllProducts = view.findViewById(R.id.tvViewAllMyProducts)
        mFindMyProductButton = view.findViewById(R.id.findProductButton)
        progressBar = view.findViewById(R.id.progressBar)

        // This wires the adapter, the divider and swipe-to-delete to the list before the click
        // streams start.
        rvMyStuff.run {
            layoutManager =
                LinearLayoutManager(this@SPMyStuffFragment.context, LinearLayoutManager.VERTICAL, false)
            myStuffAdapter = MyStuffAdapter(this@SPMyStuffFragment)
            adapter = myStuffAdapter
            addItemDecoration(this)
            initSwipeToDelete(this)
        }
        initClicks()
        ivClear.makeGone()

        return view
    }

    /**
     * A logged-out user's swipe does nothing. A logged-in user gets the deletion dialog. The
     * dialog is limited to roaming removal when the product's VDS file has not been downloaded for
     * this id.
     */
    override fun onDeletedItemBySwipe(gridLayoutVO: GridLayoutVO, position: Int) {
        // for the unregistered users return void
        if (!accountManager.isLoggedIn()) return
        val shouldRemoveOnlyFromRoaming =
            !productRepository.isVDSFileDownloaded(gridLayoutVO.id)
        showMyStuffDeletionDialog(gridLayoutVO, position, shouldRemoveOnlyFromRoaming)
    }

    /**
     * Removes the item without a dialog and with isPurchaseLater fixed at false. A logged-in user
     * therefore always gets passport-only removal, and so does anyone whose product is registered
     * or has a receipt.
     */
    override fun onDeletedItemByTap(gridLayoutVO: GridLayoutVO, position: Int) {
        gridLayoutVO.product?.run {
            val isRemoveFromPassportOnly =
                isRegistered || isHasReceipt || accountManager.isLoggedIn()
            spMyStuffPresenter.removeMyStuffItem(
                gridLayoutVO, position, false, isRemoveFromPassportOnly
            )
            viewModel.deleteNotifications(productId, productIntegrationId)
        }
    }

    /**
     * Presenter disposables are cleared before the view is detached. The connection-state receiver
     * registered in onStart is released here, not in onStop.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
        productDetailsMediator.clear()
        spMyStuffPresenter.apply {
            clearDisposable()
            detachView()
        }
        unregisterConnectionStateReceiver()
        // clear() disposes all click subscriptions but leaves the bag reusable.
        bag.clear()
    }

    /**
     * The receiver is removed before reloading. It is registered again on the next onResume.
     */
    override fun onDownloadDone(productId: Int, isUpdate: Boolean, cardDownloadingPosition: Int, label: String) {
        unregisterReceiver()
        refreshMyStuffFromAnyUpdate()
    }

    override fun onDownloadError(message: String) {
        unregisterReceiver()
        biltLogger.e(message)
    }

    /**
     * Behaves like the single-argument onDownloadError: it unregisters the receiver and logs the
     * message.
     */
    fun onDownloadError(message: String, titleRes: Int) {
        unregisterReceiver()
        biltLogger.e(message)
    }

    override fun onDownloadStopped() {}

    override fun onPause() {
        super.onPause()
        unregisterReceiver()
    }

    override fun onProgress(productId: Int, value: Long, total: Long) {}

    /**
     * Resuming refreshes the host's markers and background and the offline banner. It rebuilds the
     * adapter if the list is empty, then reloads the data. Which reload happens depends on the
     * search text: empty text reloads everything with a session check, text of 3 or more
     * characters refreshes and filters, and 1 or 2 characters triggers no reload.
     */
    override fun onResume() {
        super.onResume()

        spHomeListener?.run {
            updateMarkers(HomeState.MY_STUFF)
            setBackgroundColor(resources.getColor(R.color.color_white, activity?.theme))
        }

        updateConnectionStateView(connectorService.isConnected())
        if (myStuffAdapter.itemCount == 0) {
            rvMyStuff.run {
                layoutManager =
                    LinearLayoutManager(this@SPMyStuffFragment.context, LinearLayoutManager.VERTICAL, false)
                myStuffAdapter = MyStuffAdapter(this@SPMyStuffFragment)
                adapter = myStuffAdapter
                addItemDecoration(this)
            }
        }
        spMyStuffPresenter.attachView(this)
        spMyStuffPresenter.trackScreen("My Stuff")
        if (etSearch.text.toString().isEmpty()) {
            checkSession { spMyStuffPresenter.initMyStuffData(true, it) }
        } else {
            if (etSearch.text.toString().length >= MY_STUFF_MIN_QUERY_SEARCH) {
                spMyStuffPresenter.refreshAndFilterData(etSearch.text.toString())
            }
        }
        // The receiver is registered last, after the data request has been issued.
        registerReceiver()
    }

    /**
     * Registers for connection changes, which arrive through updateConnectionStateView.
     */
    override fun onStart() {
        super.onStart()
        registerConnectionStateReceiver()
    }

    override fun onUpdateItem(productDBO: ProductDBO) {
        spMyStuffPresenter.updateProduct(productDBO)
    }

    override fun onViewAllMyProductsClicked() {
        checkSession { spMyStuffPresenter.onViewAllMyProductsClicked(it) }
    }

    override fun openProductDetails(productId: Int, productIntegrationId: String) {
        productDetailsMediator.openProductDetails(
            requireContext(),
            FirebaseAnalyticsTrackerImpl.Source.MY_STUFF,
            productIntegrationId = productIntegrationId,
            productId = productId
        )
    }

    /**
     * Reloads the full list with sync only when the search icon is showing or the list is empty.
     * While the search field is open over a non-empty list, an update leaves the filtered results
     * untouched.
     */
    fun refreshMyStuffFromAnyUpdate() {
        when {
            ivSearch.isVisible -> checkSession {
                spMyStuffPresenter.initMyStuffData(
                    shouldSync = true, isLoggedIn = it
                )
            }
            myStuffAdapter.itemCount == 0 -> checkSession {
                spMyStuffPresenter.initMyStuffData(
                    shouldSync = true, isLoggedIn = it
                )
            }
        }
    }

    override fun removeItem(gridLayoutVO: GridLayoutVO) {
        myStuffAdapter.removeData(gridLayoutVO)
    }

    override fun removeSearchQuery() {
        etSearch.setText("")
    }

    override fun requestFocusOnSearchField() {
        etSearch.run {
            // The field is made focusable in touch mode first so that requestFocus can move focus
            // to it.
            isFocusableInTouchMode = true
            requestFocus()
        }
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etSearch, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    override fun showClearButton() {
        ivClear.makeVisible()
    }

    override fun showEmptyMyStuffView() {
        hideKeyboard()
        emptyMyStuffView.makeVisible()
    }

    override fun showEmptySearchResults() {
        rlEmptySearchResults.makeVisible()
    }

    /**
     * A footer is added only while the search field is visible; otherwise this call has no effect.
     */
    override fun showFooter() {
        when (tilSearchContainer.visibility) {
            View.VISIBLE -> myStuffAdapter.addFooter()
        }
    }

    override fun showNoConnectionDialog() {
        DialogUtils.createNoConnectionDialog().show(null, activity)
    }

    override fun showProgress() {
        progressBar.makeVisible()
        rvMyStuff.makeGone()
    }

    override fun showSearchContainer() {
        tilSearchContainer.makeVisible()
    }

    /**
     * The search icon and the search field are never shown together: the icon appears only when
     * the field is hidden.
     */
    override fun showSearchIcon() {
        if (!tilSearchContainer.isVisible) {
            ivSearch.makeVisible()
        }
    }

    override fun showTitle() {
        title?.makeVisible()
    }

    override fun updateConnectionStateView(isConnected: Boolean) {
        noConnectionView.visibility =
            if (isConnected) View.GONE else View.VISIBLE
    }

    /**
     * Replaces the item at the position and rebinds only that row, which restores a row left in
     * its swiped or deleting state.
     */
    override fun updateDeleteButton(position: Int, gridLayoutVO: GridLayoutVO) {
        myStuffAdapter.run {
            setItem(position, gridLayoutVO)
            notifyItemChanged(position)
        }
    }

    /**
     * sortedWith returns a new ordered list, so the caller's list is not reordered. The adapter
     * receives items in MyStuffComparator order.
     */
    override fun updateMyStuffItems(myStuffList: List<GridLayoutVO>) {
        myStuffList
            .sortedWith(MyStuffComparator)
            .let { sortedList ->
                myStuffAdapter.setData(sortedList)
            }
    }

    /**
     * Tells the menu base class to show its count badge on this screen.
     */
    override fun isShowMenuCount() = true
}
