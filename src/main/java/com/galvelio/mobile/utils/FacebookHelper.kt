/*
 * Runs Facebook login and hands the result to this app's own account flow. startTracking must run
 * first: it registers a callback that, once handleIntent forwards the activity result, fetches the
 * user's profile through a Graph "me" request. The profile JSON is decoded into FacebookUserDTO,
 * and fbServiceCall then decides whether to log in through AccountManager on an IO coroutine or to
 * show the sign-up dialog. A successful login starts product sync, access-key refresh and receipt
 * upload, and the shared progress dialog is dismissed on each handled outcome.
 */
package com.galvelio.mobile.utils

import android.app.Dialog
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.crashreport.BiltLoggers
import app.auth.FbServiceCall
import app.session.AccountManager
import app.util4.disposedBy
import app.util4.subscribeByDefault
import com.galvelio.mobile.R
import com.galvelio.mobile.model.dto.net.FacebookUserDTO
import com.galvelio.mobile.newarchitecture.domain.usecases.SyncProductUpdatesUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateAccessKeysUseCase
import com.galvelio.mobile.screen.home.HomePageActivity
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class FacebookHelper(
    private val syncProductUpdates: SyncProductUpdatesUseCase,
    private val accountManager: AccountManager,
    private val updateAccessKeysUseCase: UpdateAccessKeysUseCase
) {

    /**
     * Stays null until startTracking runs, so handleIntent does nothing before then.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Progress dialog opened by biltLogin and dismissed by handleError, handleSuccess or
     * showErrorMessage; a second login replaces the reference.
     */
    private var dialog: Dialog? = null
    /**
     * IO scope used by both the login call and the product sync.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds the access-key refresh subscription started by updateAccessKeys.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read only when the profile arrives: LOG_IN logs in, SIGN_UP opens the sign-up dialog, and
     * any other value, including null, does nothing.
     */
    var fbServiceCall: FbServiceCall? = null
    /**
     * Overwritten on each Graph response with a non-null object, and becomes null when decoding
     * fails.
     */
    var fbUserId: String? = null

    /**
     * Each call creates a fresh CallbackManager and registers it with the LoginManager singleton,
     * tying later results to this activity.
     */
    fun startTracking(activity: FragmentActivity) {
        callbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().registerCallback(callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        onAccessTokenChanged(loginResult.accessToken, activity)
                    }

                    @Suppress("EmptyFunctionBlock")
                    override fun onCancel() {
                    }

                    // Errors are only logged; the user sees no dialog here.
                    override fun onError(exception: FacebookException) {
                        BiltLoggers.biltLogger.e("FacebookHelper onError: ${exception.localizedMessage}")
                    }
                })
    }

    /**
     * The host activity must call this from its activity-result handling, or the registered
     * callback never fires.
     */
    fun handleIntent(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    fun login(activity: FragmentActivity) {
        // The result does not come back from this call; it arrives through handleIntent and the
        // callback set up in startTracking.
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
    }

    fun logout() {
        LoginManager.getInstance().logOut()
    }

    private fun onAccessTokenChanged(accessToken: AccessToken, activity: FragmentActivity) {
        // If the Graph object is null, nothing happens: no dialog is shown and no login starts.
        val request = GraphRequest.newMeRequest(accessToken) { obj, _ ->
            var facebookUserDTO: FacebookUserDTO? = null
            if (obj != null) {
                val meJsonString = obj.toString()
                if (meJsonString.isNotEmpty()) {
                    try {
                        // Unknown keys are ignored so extra profile fields don't break decoding.
                        // On a decoding error the DTO stays null and the flow continues with null
                        // fields.
                        val json = Json { ignoreUnknownKeys = true }
                        facebookUserDTO = json.decodeFromString(FacebookUserDTO.serializer(), meJsonString)
                    } catch (e: Throwable) {
                        BiltLoggers.biltLogger.e(e)
                    }
                }
                fbUserId = facebookUserDTO?.id
                val email = facebookUserDTO?.email
                // Only an email that is present but empty stops the flow. A null email, from a
                // missing field or failed decoding, goes on to the else branch, and a LOG_IN then
                // sends "" as the email.
                if (email != null && email.isEmpty()) {
                    // LOG_IN uses the generic error title, and any other mode uses the sign-up
                    // title.
                    val title = when (fbServiceCall) {
                        FbServiceCall.LOG_IN -> R.string.common_error_title
                        else -> R.string.screen_signup_account_not_created_title
                    }
                    DialogUtils.createOKMessage(
                        activity,
                        title,
                        R.string.screen_signup_no_email_in_facebook_text
                    ).showDialog(activity.supportFragmentManager)
                    return@newMeRequest
                } else {
                    when (fbServiceCall) {
                        // The Facebook access token is passed as the password argument, together
                        // with the Facebook id.
                        FbServiceCall.LOG_IN -> biltLogin(
                            activity,
                            facebookUserDTO?.email,
                            accessToken.token,
                            facebookUserDTO?.id
                        )
                        FbServiceCall.SIGN_UP -> DialogUtils.createOneMoreThing(
                            facebookUserDTO?.firstName,
                            facebookUserDTO?.lastName,
                            facebookUserDTO?.email,
                            accessToken.token,
                            facebookUserDTO?.id
                        ).show(activity.supportFragmentManager, "FacebookHelper")
                        else -> {
                            // no-op
                        }
                    }
                }
            }
        }
        // Limits the response to the four fields the DTO uses.
        request.parameters = bundleOf("fields" to "id,first_name,last_name,email")
        request.executeAsync()
    }

    private fun biltLogin(
        activity: FragmentActivity,
        userEmail: String?,
        userPassword: String,
        facebookUserId: String?
    ) {
        // Every result path dismisses this dialog, whether it succeeds, fails or finds no user.
        dialog = DialogUtils.createProgressDialogSignIn(activity)
        dialog?.show()
        coroutineScope.launch {
            // Runs on the IO dispatcher. A null email becomes "" before it is sent.
            val result = accountManager.login(userEmail.orEmpty(), userPassword, facebookUserId)
            // Each handler switches to Main because it shows dialogs and touches the activity.
            result.onSuccess { loginResult ->
                withContext(Dispatchers.Main) { handleSuccess(loginResult, activity) }
            }
            result.exceptionOrNull()?.let { throwable ->
                withContext(Dispatchers.Main) { handleError(throwable, activity) }
            }
        }
    }

    /**
     * Fire-and-forget: the sync's result and errors are not observed here.
     */
    private fun checkUpdates() {
        coroutineScope.launch {
            syncProductUpdates.invoke()
        }
    }

    private fun handleError(throwable: Throwable, activity: FragmentActivity) {
        BiltLoggers.biltLogger.e(throwable)
        DialogUtils.createOKMessage(
            activity,
            R.string.screen_signup_account_not_created_title,
            R.string.screen_login_account_doesnt_exist_message
        ).showDialog(activity.supportFragmentManager)
        dialog?.dismiss()
    }

    /**
     * A null result gives a generic error, a missing userId means no account exists, and anything
     * else counts as a signed-in user.
     */
    private fun handleSuccess(loginResult: app.model.LoginResult?, activity: FragmentActivity) {
        when {
            loginResult == null -> showErrorMessage(activity)
            loginResult.userId == null -> DialogUtils.createOKMessage(
                activity,
                R.string.screen_signup_account_not_created_title,
                R.string.screen_login_account_doesnt_exist_message
            ).showDialog(activity.supportFragmentManager)
            else -> {
                // These steps are started in order but not awaited, so the receipt upload can run
                // before the sync or key refresh finishes.
                checkUpdates()
                updateAccessKeys()
                updateMyStuff(activity)
            }
        }
        dialog?.dismiss()
    }

    /**
     * Success is ignored and errors are only logged.
     */
    private fun updateAccessKeys() {
        updateAccessKeysUseCase.invoke()
            .subscribeByDefault()
            .subscribe(
                { },
                BiltLoggers.biltLogger::e
            ).disposedBy(compositeDisposable)
    }

    private fun showErrorMessage(activity: FragmentActivity) {
        DialogUtils.createOKMessage(
            activity,
            R.string.common_error_title,
            R.string.common_oops_message
        ).showDialog(activity.supportFragmentManager)
        dialog?.dismiss()
    }

    /**
     * Only these two activity types trigger a receipt upload; any other activity gets nothing.
     */
    private fun updateMyStuff(activity: FragmentActivity) {
        if (activity is SPHomePageActivity) {
            activity.uploadReceipts()
        } else if (activity is HomePageActivity) {
            activity.uploadReceipts()
        }
    }
}
