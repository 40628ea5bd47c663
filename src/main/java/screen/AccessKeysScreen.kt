package screen

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.accesskey.AccessKeyRepository
import app.guides.adapter.ProductGroupAdapter
import app.mapper.ProductCacheRepository
import app.product.navigation.ProductDetailsNavigator
import app.ui.binding.TokensFragmentBinding
import app.util4.disposedBy
import app.util4.subscribeByDefault
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateAccessKeysUseCase
import com.galvelio.mobile.screen.search.regular.SearchRegularActivity
import com.galvelio.mobile.screen.search.regular.SearchRegularActivityTablet
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

/**
 * Drives the access keys screen. All Rx subscriptions go into disposables, which clear() cancels.
 */
class AccessKeysScreen(
    private val activity: FragmentActivity,
    private val binding: TokensFragmentBinding
) : KoinComponent {

    private val preferences: AppPreferences by inject()
    private val contentService: ProductDAO by inject()
    private val adService: ProductCacheRepository by inject()
    private val accessKeyRepository: AccessKeyRepository by inject()
    private val getProductFromApiByProductIntegrationIdUseCase: GetProductFromApiByProductIntegrationIdUseCase by inject()
    private val validateTokenUseCase: ValidateTokenUseCase by inject()
    private val getAccessKeysUseCase: UpdateAccessKeysUseCase by inject()
    private val analyticsService: AnalyticTracker by inject()
    private val networkService: ContentRepository by inject()
    private val productService: ProductRepository by inject()
    private val sessionService: AppSession by inject()
    private val androidService: ProductDetailsNavigator by inject()
    private val LazyKoinService: ConnectivityObserver by inject()

    private var tokenListAdapter: ProductGroupAdapter? = null
    private val disposables = CompositeDisposable()
    private var pendingToken: String? = null

    fun initAddToken() {
        binding.addToken.setOnClickListener {
            addTokenClicked()
        }

        // Typed keys are upper-cased and capped at 64 characters before validation sees them.
        binding.tokenIdField.apply {
            filters = arrayOf(
                InputFilter.AllCaps(),
                InputFilter.LengthFilter(64),
            )
            val textWatcher = ButtonEnablingTextWatcher(binding)
            addTextChangedListener(textWatcher)
        }
    }

    fun initTokenList() {
        tokenListAdapter = ProductGroupAdapter(
            mutableListOf(),
            { showLoadingState() },
            object : ProductClickListener {
                // Tapping a key's product opens it by integration id; isNewProduct and manualId
                // are ignored.
                override fun onProductClicked(product: ProductDBO, isNewProduct: Boolean, manualId: String?) {
                    sendProductCall(product.productIntegrationId)
                }

                override fun onRemoveClicked(product: ProductDBO) {
                }
            })

        binding.tokensList.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = tokenListAdapter
        }
    }

    /**
     * With no keys, the empty state shows only when onlyForShow is true; otherwise the data
     * container shows even when empty.
     */
    fun loadTokensFromDB(onlyForShow: Boolean) {
        showLoadingState()
        accessKeyRepository.getLocalAccessKeys()
            .subscribeByDefault()
            .subscribe({
                val view = when {
                    !it.isNullOrEmpty() -> binding.tokensDataContainer
                    onlyForShow -> binding.emptyTokens
                    else -> binding.tokensDataContainer
                }
                showScreenView(view, binding)
            }) {
                AppLoggers.biltLogger.recordThrowable(it)
            }
            .disposedBy(disposables)
    }

    fun updateTokens() {
        // Offline, only a toast is shown and the loading state is never entered.
        if (LazyKoinService.isConnectionAvailable()) {
            showLoadingState()
            getAccessKeysUseCase.invoke()
                .subscribeByDefault()
                .subscribe({
                }, {
                    // Success needs no handling here; on failure the inputs are re-enabled before
                    // the error is routed.
                    enableAddToken()
                    onError(it)
                })
                .disposedBy(disposables)
        } else {
            // Posted to the UI thread so this can be called from any thread.
            activity.runOnUiThread { UtilsDelegate.showNoConnectionToast() }
        }
    }

    fun trackScreen() {
        analyticsService.trackScreen("Access Keys")
    }

    private fun sendProductCall(productIntegrationId: String) {
        androidService.clearProductData()
        tokenListAdapter?.hideProgressInAllChildren()
        // This lookup runs on the calling thread. A missing product falls back to id 0 for the VDS
        // check.
        val product = contentService.queryProductByProductIntegrationId(productIntegrationId)
        val productId = product?.productId ?: 0
        val isVDSFileDownloaded = adService.isVDSFileDownloaded(productId)

        // Products already in My Stuff open directly. Others are fetched from the API, and
        // progress is hidden on either outcome through doOnEvent.
        if (product != null && product.isInMyStuff(isVDSFileDownloaded)) {
            openProductDetails(product.productId, productIntegrationId)
            tokenListAdapter?.hideProgressInAllChildren()
        } else {
            productService.getProductByProductIntegrationId(productIntegrationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent { _, __ -> tokenListAdapter?.hideProgressInAllChildren() }
                .subscribe(
                    { },
                    { onError(it) }
                )
                .also { disposables.add(it) }
        }
    }

    private fun openProductDetails(productId: Int, productIntegrationId: String) {
        androidService.openProductDetails(
            activity, FirebaseAnalyticsTrackerImpl.Source.ACCESS_KEY, null,
            productIntegrationId = productIntegrationId,
            productInt = productId,
            showFromMyStuffAfterClick = true
        )
    }

    private fun onError(e: Throwable) {
        // A 404 sends the user to search with the empty state shown. Every error, 404 included, is
        // still logged below.
        if (e is HttpException && e.code() == 404) {
            val isTablet = sessionService.isTablet()
            // Tablet pops the back stack first. Phone finishes with RESULT_OK, then starts search.
            if (isTablet) {
                val intent = Intent(activity, SearchRegularActivityTablet::class.java)
                intent.putExtra(SHOW_EMPTY_STATE_VIEW, true)
                activity.onBackPressed()
                SearchRegularActivity.startActivity(activity, intent)
            } else {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                val intent = Intent(activity, SearchRegularActivity::class.java)
                intent.putExtra(SHOW_EMPTY_STATE_VIEW, true)
                SearchRegularActivity.startActivity(activity, intent)
            }
        }
        AppLoggers.biltLogger.recordThrowable(e)
    }

    /**
     * At most one of the two containers is visible. The back button shows only with the empty
     * state.
     */
    private fun showScreenView(view: View, binding: TokensFragmentBinding) {
        binding.emptyTokens.isVisible = view == binding.emptyTokens
        binding.tokensDataContainer.isVisible = view == binding.tokensDataContainer
        binding.backImgButton.isVisible = view == binding.emptyTokens
    }

    fun enableAddToken() {
        binding.apply {
            // Re-enabling keeps the add button off while the field is empty.
            addToken.isEnabled = !tokenIdField.text.isNullOrEmpty()
            tokenIdField.isEnabled = true
            listProgressBar.makeGone()
            tokenListAdapter?.isEnabled = true
        }
    }

    /**
     * Locks every input while a request runs. enableAddToken is the only method here that undoes
     * this.
     */
    private fun showLoadingState() {
        binding.apply {
            addToken.isEnabled = false
            tokenIdField.isEnabled = false
            listProgressBar.makeVisible()
            tokenListAdapter?.isEnabled = false
        }
    }

    private fun addTokenClicked() {
        // Validation runs before any request. An invalid key only shows an error and never enters
        // the loading state.
        val result = validateTokenUseCase.invoke(binding.tokenIdField.text.toString())

        if (result.successful) {
            showLoadingState()
            hideKeyboard()

            val d = accessKeyRepository.addAccessKey(binding.tokenIdField.text.toString())
                .subscribeByDefault()
                .subscribe({
                    // The flag is set only after the key was added successfully.
                    preferences.isAccessKeyAdded = true
                    // A token from runAddTokenAction also opens its product, once, then is
                    // cleared.
                    pendingToken?.let {
                        sendProductCall(it)
                        pendingToken = null
                    }
                    loadTokensFromDB(true)
                    binding.tokenIdField.text.clear()
                }) {
                    onError(it)
                    enableAddToken()
                }

            disposables.add(d)
        } else {
            showErrorMessage(binding.tokensDataContainer, result.errorMessage)
        }
    }

    fun hideKeyboard() {
        activity.runOnUiThread {
            activity.hideKeyboard()
        }
    }

    /**
     * Fills the field and triggers the normal add flow. pendingToken makes the success handler
     * open that token's product.
     */
    fun runAddTokenAction(token: String) {
        with(binding) {
            tokenIdField.setText(token)
            addToken.performClick()
        }
        pendingToken = token
    }

    /**
     * clear(), unlike dispose(), leaves the composite usable for later subscriptions.
     */
    fun clear() {
        disposables.clear()
    }

    companion object {
        private const val SHOW_EMPTY_STATE_VIEW = "KEY_SHOW_EMPTY_STATE_VIEW"
    }
}
