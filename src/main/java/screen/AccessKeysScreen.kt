/*
 * Drives the access-keys screen, which has a field for entering a key, an add button, and a
 * grouped list of keys with their products. An entered key is checked by ValidateTokenUseCase.
 * Stored keys are then reloaded from AccessKeyRepository and refreshed from the server by
 * UpdateAccessKeysUseCase. Tapping a product opens it at once or fetches it first using the keys'
 * SHA. Before each call, showLoadingState disables the inputs and the adapter, and enableAddToken
 * turns them back on afterwards. All subscriptions go into one CompositeDisposable that clear()
 * empties; initTokenList must run before any load, because while tokenListAdapter is null the
 * results are not shown.
 */
package screen

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import accesskey.AccessKeyMapper
import analytics5.AnalyticTracker
import app.accesskey.AccessKeyRepository
import app.accessories4.AppPreferences
import app.crashreport.BiltLoggers
import app.download3.DisclaimerFileSource
import app.guides.adapter.ProductGroupAdapter
import app.mapper.ProductCacheApi
import app.product.navigation.ProductDetailsNavigator
import app.ui.binding.TokensFragmentBinding
import app.util4.disposedBy
import app.util4.subscribeByDefault
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateAccessKeysUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.ValidateTokenUseCase
import com.galvelio.mobile.screen.search.regular.SearchRegularActivity
import com.galvelio.mobile.screen.search.regular.SearchRegularActivityTablet
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class AccessKeysScreen(
    private val activity: FragmentActivity,
    private val binding: TokensFragmentBinding
) : KoinComponent {

    private val preferences: AppPreferences by inject()
    private val contentService: ProductDAO by inject()
    private val adService: ProductCacheApi by inject()
    val accessKeyRepository: AccessKeyRepository by inject()
    val getProductFromApiByProductIntegrationIdUseCase: GetProductFromApiByProductIntegrationIdUseCase by inject()
    private val validateTokenUseCase: ValidateTokenUseCase by inject()
    private val getAccessKeysUseCase: UpdateAccessKeysUseCase by inject()
    private val analyticsService: AnalyticTracker by inject()
    private val networkService: DisclaimerFileSource by inject()
    private val sessionService: AppSession by inject()
    private val androidService: ProductDetailsNavigator by inject()
    private val LazyKoinService: ConnectivityObserver by inject()

    /**
     * Stays null until initTokenList runs; every use is null-safe, so earlier updates are simply
     * dropped.
     */
    var tokenListAdapter: ProductGroupAdapter? = null
    val disposables = CompositeDisposable()
    private var pendingToken: String? = null

    fun initAddToken() {
        binding.addToken.setOnClickListener {
            addTokenClicked()
        }

        binding.tokenIdField.apply {
            // Input is upper-cased and capped at 64 characters.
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
            // Tapping a key's product fetches it with the keys' SHA, then opens it by integration id.
            AccessKeyClickListener(this))

        binding.tokensList.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = tokenListAdapter
        }
    }

    fun loadTokensFromDB(onlyForShow: Boolean) {
        showLoadingState()
        accessKeyRepository.getLocalAccessKeys()
            .subscribeByDefault()
            .subscribe({
                enableAddToken()
                // The stored keys, each with the products it unlocks, fill the list.
                tokenListAdapter?.apply { items = it.map(AccessKeyMapper.instance::mapToModel); notifyDataSetChanged() }
                // The list is visible when keys exist or when this load is not only for show; an
                // empty result with onlyForShow true hides it.
                showScreenView(it.isNotEmpty() || !onlyForShow, binding)
                // Not only for show (after a key is added): the keys are refreshed from the server.
                if (!onlyForShow) {
                    pendingToken = null
                    updateTokens()
                }
            }) {
                // A failed read is only recorded.
                BiltLoggers.getBiltLogger().recordThrowable(it)
            }
            .disposedBy(disposables)
    }

    fun updateTokens() {
        // Without a connection no request is made, and a no-connection dialog is shown on the UI
        // thread instead.
        if (LazyKoinService.isConnectionAvailable()) {
            showLoadingState()
            getAccessKeysUseCase.invoke()
                .subscribeByDefault()
                .subscribe({ keys ->
                    // The refreshed keys go to the list on the UI thread, and the inputs unlock.
                    activity.runOnUiThread {
                        enableAddToken()
                        tokenListAdapter?.apply { items = keys.map(AccessKeyMapper.instance::mapToModel); notifyDataSetChanged() }
                    }
                }, {
                    // On failure the inputs are re-enabled before the error is routed.
                    enableAddToken()
                    onError(it)
                })
                .disposedBy(disposables)
        } else {
            activity.runOnUiThread { DialogUtils.createNoConnectionDialog().show(null, activity) }
        }
    }

    fun trackScreen() {
        analyticsService.trackScreen("Access Keys")
    }

    fun sendProductCall(productIntegrationId: String) {
        // Earlier product data is cleared before the new product is looked up.
        androidService.clearProductData()
        tokenListAdapter?.hideProgressInAllChildren()
        val product = contentService.queryProductByProductIntegrationId(productIntegrationId)
        // A product missing from the local database checks the downloaded-file state for id 0 and
        // always goes to the API branch.
        val productId = product?.productId ?: 0
        val isVDSFileDownloaded = adService.isVDSFileDownloaded(productId)

        // Products already in My Stuff open directly. Others are fetched from the API with the keys
        // (which saves them), and progress is hidden on either outcome through doOnEvent.
        if (product != null && product.isInMyStuff(isVDSFileDownloaded)) {
            openProductDetails(product.productId, productIntegrationId)
            tokenListAdapter?.hideProgressInAllChildren()
        } else {
            getProductFromApiByProductIntegrationIdUseCase(productIntegrationId, accessKeyRepository.getAllTokenSHA())
                .subscribeByDefault()
                .doOnEvent { _, _ -> tokenListAdapter?.hideProgressInAllChildren() }
                .subscribe(
                    { openProductDetails(it.productId, productIntegrationId) },
                    { onError(it) }
                )
                .disposedBy(disposables)
        }
    }

    private fun openProductDetails(productId: Int, productIntegrationId: String) {
        androidService.openProductDetails(
            activity, FirebaseAnalyticsTrackerImpl.Source.ACCESS_KEY, null,
            productIntegrationId = productIntegrationId,
            productId = productId
        )
    }

    fun onError(e: Throwable) {
        // Only an HTTP 404 leads to the search screen with the empty-state flag set; every error,
        // 404 included, is recorded at the end.
        if (e is HttpException && e.code() == 404) {
            val isTablet = sessionService.isTablet()
            // On a tablet the screen goes back and the tablet search activity opens; on a phone
            // this activity returns RESULT_OK, finishes, and the regular search opens.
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
        BiltLoggers.getBiltLogger().recordThrowable(e)
    }

    /**
     * The layout has no separate empty-state view: with no keys to show, the list is hidden.
     */
    private fun showScreenView(showData: Boolean, binding: TokensFragmentBinding) {
        binding.tokensList.isVisible = showData
    }

    fun enableAddToken() {
        binding.apply {
            // The add button is enabled only when the field holds text, while the field and the
            // list are always re-enabled.
            addToken.isEnabled = !tokenIdField.text.isNullOrEmpty()
            tokenIdField.isEnabled = true
            listProgressBar.makeGone()
            tokenListAdapter?.enabled = true
        }
    }

    private fun showLoadingState() {
        binding.apply {
            addToken.isEnabled = false
            tokenIdField.isEnabled = false
            listProgressBar.makeVisible()
            tokenListAdapter?.enabled = false
        }
    }

    private fun addTokenClicked() {
        // The key is checked (and stored) by the server call; the result tells whether it was
        // already added. Subscribing switches the screen to its loading state.
        validateTokenUseCase.invoke(binding.tokenIdField.text.toString())
            .subscribeByDefault()
            .doOnSubscribe { showLoadingState() }
            .subscribe({ exists ->
                enableAddToken()
                hideKeyboard()
                // A key that already exists shows a message; a new one expands the first group and
                // triggers a full reload, which also refreshes the keys from the server.
                if (exists) {
                    activity.runOnUiThread { showMessage(R.string.screen_tokens_token_exists_message) }
                } else {
                    activity.runOnUiThread { tokenListAdapter?.expandFirstGroup() }
                    pendingToken = null
                    loadTokensFromDB(false)
                }
                // The field is cleared and loses focus on both success branches, but not on
                // failure.
                binding.tokenIdField.setText("")
                binding.tokenIdField.clearFocus()
            }) {
                // A refused key re-enables adding, shows the invalid-token dialog and is recorded.
                enableAddToken()
                activity.runOnUiThread { showMessage(R.string.screen_tokens_token_is_invalid_message) }
                BiltLoggers.getBiltLogger().recordThrowable(it)
            }
            .disposedBy(disposables)
    }

    private fun showMessage(messageId: Int) {
        DialogUtils.createOKMessage(R.string.common_oops_title, activity.getString(messageId)).show(null, activity)
    }

    /**
     * Hiding the keyboard is posted to the UI thread, so it can be called from a subscription
     * callback.
     */
    fun hideKeyboard() {
        activity.runOnUiThread {
            val imm = binding.root.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.tokenIdField.windowToken, 0)
        }
    }

    /**
     * Fills the field and clicks the add button, which runs addTokenClicked only if initAddToken
     * has already set the click listener.
     */
    fun runAddTokenAction(token: String) {
        with(binding) {
            tokenIdField.setText(token)
            addToken.performClick()
        }
        pendingToken = token
    }

    fun clear() {
        // clear() disposes the current subscriptions, but the CompositeDisposable can still accept
        // new ones afterwards.
        disposables.clear()
    }

    companion object {
        /**
         * Extra key that tells the search activity to show its empty state.
         */
        private const val SHOW_EMPTY_STATE_VIEW = "KEY_SHOW_EMPTY_STATE_VIEW"
    }
}
