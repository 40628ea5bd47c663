/*
 * Backs a contact-support form. It holds four text fields as Compose state with private setters,
 * plus a FeedbackState flow that carries the chosen theme, field and submit enablement, whether
 * the confirm-email field shows, and thank-you content. Each update method writes its field and
 * then recomputes submitEnabled. Connectivity changes recompute it too, through an Rx subscription
 * that init opens and onCleared disposes. Submitting disables the form, reads the last downloaded
 * product, posts the feedback and always ends by filling thankYouState; onClosedFeedback resets
 * everything and repeats the account prefill.
 */
package feedback2

import analytics5.AnalyticTracker
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.field.ValidationResult
import app.geolocation.GeoRepository
import app.feedback.FeedbackRepository
import app.mapper.ProductCacheApi
import app.product.Product
import app.result2.EmptyRequestResult
import app.result2.FailureRequestResult
import app.result2.SuccessRequestResult
import app.result2.valueOrNull
import app.session.AccountManager
import app.crashreport.biltLogger
import app.util4.AppUtils
import app.util4.convertToString
import app.util4.disposedBy
import brands.AppSession
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.ConnectionState
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.StringUtil
import feedback.DeviceInfo
import feedback.Feedback
import feedback.FeedbackProductInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FeedbackViewModel(
    val themeName: String,
    private val labsMode: LabsModeModule,
    private val userSession: AccountManager,
    private val dispatcher: CoroutineDispatcher,
    private val connectionState: ConnectionState,
    private val stringUtil: StringUtil,
    private val resourceProvider: AppSession,
    private val downloadedProductRepository: ProductCacheApi,
    private val countryRepository: GeoRepository,
    private val feedbackRepository: FeedbackRepository,
    private val appInfo: AppUtils,
    private val productModelDao: ProductModelDAO,
    private val analytics: AnalyticTracker
) : ViewModel() {

    /**
     * Owns the connection-state subscription from init, which is cleared in onCleared.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val state = MutableStateFlow(FeedbackState())
    val feedbackState = state.asStateFlow()

    /**
     * Outside code changes these only through the update methods; the account prefill and
     * onClosedFeedback also write them directly.
     */
    var fullName: String by mutableStateOf("")
        private set
    var email: String by mutableStateOf("")
        private set
    var confirmEmail: String by mutableStateOf("")
        private set
    var feedbackText: String by mutableStateOf("")
        private set

    init {
        // These two updates run in this order because the second reads the theme the first stored.
        // A name that matches no entry gives DEFAULT, which leaves every field disabled until
        // onFeedbackThemeChosen runs.
        state.update { it.copy(feedbackTheme = themeFromName(themeName)) }
        state.update { it.copy(allFieldsEnabled = it.feedbackTheme != FeedbackTheme.DEFAULT) }

        // The prefill writes fullName and email without calling updateSubmitEnabled, so
        // submitEnabled stays as it was until the next field or connection change. A non-blank
        // account email hides the confirm field, which also removes the email match from the
        // submit check.
        viewModelScope.launch(dispatcher) {
            if (!labsMode.isDontPreFillUserInfo) {
                userSession.getAccount().value?.let { userAccount ->
                    fullName = userAccount.fullName
                    email = userAccount.email

                    if (userAccount.email.isNotBlank()) {
                        state.update { it.copy(showConfirmEmail = false) }
                    }
                }
            }
        }

        // distinctUntilChanged drops repeated connection values, so only an actual change triggers
        // a recompute; the listener is registered after the subscription is in place.
        connectionState.connectionStateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe {
                updateSubmitEnabled()
            }
            .disposedBy(disposables)
        connectionState.registerConnectionListener()
    }

    /**
     * Submit needs feedback longer than two characters, so "ok!" passes and "ok" fails. It also
     * needs a non-blank name, a connection and a valid email. The email must equal confirmEmail
     * unless the confirm field is hidden.
     */
    fun updateSubmitEnabled() {
        state.update {
            it.copy(
                submitEnabled = feedbackText.length > 2
                        && fullName.isNotBlank()
                        && connectionState.isConnectionAvailable
                        && stringUtil.isEmailValid(email)
                        && (email == confirmEmail || state.value.showConfirmEmail.not())
            )
        }
    }

    /** The email field's check, shown when the field loses focus: an entered address must be valid. */
    fun validateEmail(errorMessage: String): ValidationResult =
        ValidationResult(email.isEmpty() || stringUtil.isEmailValid(email), errorMessage)

    /** The confirm field's check: it must repeat the email. */
    fun validateConfirmEmail(errorMessage: String): ValidationResult =
        ValidationResult(confirmEmail.isEmpty() || confirmEmail == email, errorMessage)

    /**
     * Undoes both halves of the connection setup done in init.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        connectionState.unregisterConnectionListener()
    }

    fun trackScreen() {
        analytics.trackScreen("Acme Support : Contact Acme")
    }

    /**
     * Restores the same starting state that init builds from themeName and clears thankYouState,
     * which leaves the form ready for a fresh entry.
     */
    fun onClosedFeedback() {
        fullName = ""
        email = ""
        confirmEmail = ""
        feedbackText = ""

        state.update {
            val feedbackTheme = themeFromName(themeName)
            it.copy(
                feedbackTheme = feedbackTheme,
                showConfirmEmail = true,
                submitEnabled = false,
                allFieldsEnabled = feedbackTheme != FeedbackTheme.DEFAULT,
                thankYouState = null
            )
        }

        // Repeats the init prefill because the field values were just blanked.
        viewModelScope.launch(dispatcher) {
            if (!labsMode.isDontPreFillUserInfo) {
                userSession.getAccount().value?.let { userAccount ->
                    fullName = userAccount.fullName
                    email = userAccount.email

                    if (userAccount.email.isNotBlank()) {
                        state.update { it.copy(showConfirmEmail = false) }
                    }
                }
            }
        }
    }

    fun onSubmitButtonClick() {
        // Both flags go false before the request starts, and nothing in the send path turns them
        // back on. Only onClosedFeedback, onFeedbackThemeChosen or a later field or connection
        // recompute of submitEnabled changes them again.
        state.update { it.copy(submitEnabled = false, allFieldsEnabled = false) }
        viewModelScope.launch(dispatcher) {
            // A missing or failed lookup yields null, and the feedback is then sent with no
            // product info.
            val lastDownloadedMystuffItem =
                downloadedProductRepository.getLastMyStuffDownloadedProductSuspend().valueOrNull<Product>()
            sendFeedback(lastDownloadedMystuffItem)
        }
    }

    private suspend fun sendFeedback(mystuffProduct: Product?) {
        // The !! on Build.MODEL throws if the platform reports null.
        val deviceInfo = DeviceInfo(
            appVersion = appInfo.getAppVersion(),
            appOs = "Android",
            appOsVersion = Build.VERSION.RELEASE,
            appDeviceType = if (resourceProvider.isTablet) "tablet" else "smartphone",
            appDeviceId = appInfo.getUIID(),
            model = Build.MODEL!!
        )

        // Prefer the model number stored for the product, falling back to its listed model numbers
        val mobileProductInfo = mystuffProduct?.let { mystuffItem ->
            FeedbackProductInfo(
                mystuffItem.manufacturer?.manufacturerName ?: "",
                mystuffItem.productName,
                productModelDao.getModelNumberByProductId(mystuffItem.productId).takeIf { it.isNullOrBlank().not() }
                    ?: convertToString(mystuffItem.modelNumberList, ", ").takeIf { it.isNullOrBlank().not() }
            )
        }

        // The arguments are positional, in this order: name, email, text, the fixed source tag
        // "support_dialog", device info and optional product info.
        val feedback = Feedback(
            fullName,
            email,
            feedbackText,
            "support_dialog",
            deviceInfo,
            mobileProductInfo
        )

        val countryCode = countryRepository.getCashedCountryCode()
        // All three outcomes end on the thank-you state. On failure the exception is logged, one
        // retry is made and its result is ignored.
        when (val sendFeedbackResponse = feedbackRepository.sendFeedback(countryCode, feedback)) {
            is EmptyRequestResult -> showThankYouSubtitle()
            is FailureRequestResult -> {
                biltLogger.e(sendFeedbackResponse.exception)

                // Retry once; the thank-you screen is shown whatever the outcome
                feedbackRepository.sendFeedback(countryCode, feedback)
                showThankYouSubtitle()
            }
            is SuccessRequestResult -> showThankYouSubtitle()
        }
    }

    companion object {
        /**
         * Matching on the enum name is exact and case-sensitive; any name that matches no entry
         * falls back to DEFAULT.
         */
        fun themeFromName(name: String): FeedbackTheme = FeedbackTheme.entries.find { it.name == name } ?: FeedbackTheme.DEFAULT
    }

    // The subtitle is split around the "{logo}" placeholder so the logo can be drawn inline
    private fun showThankYouSubtitle() {
        // split removes the placeholder itself. For example, "Thanks {logo} team" becomes ["Thanks
        // ", " team"], and a string without the placeholder gives a one-element list.
        state.update {
            it.copy(thankYouState = ThankYouState(
                resourceProvider.getString(R.string.dialog_rate_us_thank_screen_sub_title)
                    .split("{logo}"), listOf("{logo}")
            ))
        }
    }

    /**
     * Each update method writes its field first so that updateSubmitEnabled reads the new value.
     */
    fun updateFullName(full_name: String) {
        fullName = full_name
        updateSubmitEnabled()
    }

    fun updateEmail(email_address: String) {
        email = email_address
        updateSubmitEnabled()
    }

    fun updateConfirmEmail(confirm_email: String) {
        confirmEmail = confirm_email
        updateSubmitEnabled()
    }

    fun updateFeedbackText(feedback: String) {
        feedbackText = feedback
        updateSubmitEnabled()
    }

    fun onFeedbackThemeChosen(theme: String) {
        // The incoming text is compared with the resolved display string of each option, not with
        // an enum name. Text that matches no option stores DEFAULT, yet the fields are enabled in
        // either case.
        state.update {
            it.copy(
                feedbackTheme = FeedbackThemes.getFeedbackThemes().find { feedbackTheme ->
                    resourceProvider.getString(feedbackTheme.feedbackOptionText) == theme
                } ?: FeedbackTheme.DEFAULT,
                allFieldsEnabled = true
            )
        }
    }
}
