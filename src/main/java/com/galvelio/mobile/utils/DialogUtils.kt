/*
 * Builds and shows the app's dialogs. Some methods forward to the create factories of the account
 * dialog fragments. Others assemble a MessageDialogFragment with DialogBuilder or a plain progress
 * Dialog, and the show methods pair a built dialog with a FragmentManager or activity. The
 * AppSession used for string lookup is injected lazily through Koin, so it is resolved on the
 * first titled createOKMessage call. The showException methods only log and show nothing.
 */
package com.galvelio.mobile.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import account.AccountSettingsFragment
import account.ForgotPasswordFragment
import account.NoConnectionDialogFragment
import account.OkMessageDialog
import account.OkMessageDialogBuilder
import account.OneMoreThingDialog
import account.SignUpFragment
import account.SPSignUpFragment
import account.WebViewDialogFragment

import brands.AppSession

import app.auth.callbacks.ResultCallback

import app.crashreport.BiltLoggers

import app.dialog.DialogBuilder
import app.dialog.MessageDialogFragment

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import com.galvelio.mobile.R

object DialogUtils: KoinComponent {

    /**
     * Koin's inject is lazy and resolves on first access, so Koin must be started before a header
     * id is passed to createOKMessage.
     */
    private val resourceInteractor by inject<AppSession>()

    fun createNoConnectionDialog(): NoConnectionDialogFragment {
        return NoConnectionDialogFragment.create()
    }

    /**
     * A null headerId leaves the title null without touching the AppSession. The dialog is always
     * cancelable.
     */
    fun createOKMessage(@StringRes headerId: Int?, message: String?): OkMessageDialog {
        return OkMessageDialogBuilder()
            .setCancelable(true)
            .setMessage(message)
            .setTitle(headerId?.let { resourceInteractor.getString(headerId) })
            .create()
    }

    fun createSPSignUp(
        logInCallback: ResultCallback?,
        fragment: Fragment
    ): SPSignUpFragment {
        return SPSignUpFragment.create(logInCallback, fragment)

    }

    fun createAccountSettings(): AccountSettingsFragment {
        return AccountSettingsFragment.create()
    }

    fun createSPAccountSettings(
        runnable: Runnable?,
        isFromSettings: Boolean
    ): AccountSettingsFragment {
        return AccountSettingsFragment.create(runnable, isFromSettings)
    }

    fun createWebViewDialog(
        header: String, url: String, screenName: String
    ): WebViewDialogFragment {
        return WebViewDialogFragment.create(header, url, screenName)
    }

    /**
     * This overload builds a MessageDialogFragment. Every argument after context has a default, so
     * callers usually pass only named ones.
     */
    fun createOKMessage(
        context: Context,
        @StringRes headerId: Int? = null,
        @StringRes messageId: Int? = null,
        onOkButtonClick: (() -> Unit)? = null,
        isDismissible: Boolean = true,
        isCancelable: Boolean = true,
        message: String? = null
    ): MessageDialogFragment {
        return DialogBuilder(context)
            .apply {
                headerId?.let { title(headerId) }
                // An explicit message wins over messageId. body(message) is applied whenever
                // message is non-null, and messageId is used only when message is null or
                // body(message) returns null.
                if (message == null || body(message) == null) messageId?.let { body(messageId) }
                // The single OK button runs onOkButtonClick if one was given. The dismissible and
                // cancelable flags are passed through unchanged.
                buttonPrimary(R.string.common_ok_button)
                buttonPrimaryClickListener { onOkButtonClick?.invoke() }
                setDismissible(isDismissible)
                setCancelable(isCancelable)
            }
            .build()
    }

    fun createOneMoreThing(
        userFirstName: String?,
        userLastName: String?,
        userEmail: String?,
        userPassword: String?,
        userId: String?
    ): OneMoreThingDialog {
        return OneMoreThingDialog.create(
            userFirstName,
            userLastName,
            userEmail,
            userPassword,
            userId
        )
    }

    fun createForgotPassword(): ForgotPasswordFragment {
        return ForgotPasswordFragment.create()
    }

    /**
     * Unlike the no-argument overload, which returns the NoConnectionDialogFragment, this builds a
     * titled MessageDialogFragment with one OK button and no click action.
     */
    fun createNoConnectionDialog(context: Context): MessageDialogFragment {
        return DialogBuilder(context)
            .title(R.string.common_no_connection_error_title)
            .body(R.string.common_no_connection_error_message)
            .buttonPrimary(R.string.common_ok_button)
            .build()
    }

    fun createSignUp(
        logInCallback: ResultCallback?
    ): SignUpFragment {
        return SignUpFragment.create(logInCallback)
    }

    fun createProgressDialogSignIn(context: Context): Dialog {
        val signInProgressDialog = Dialog(context)
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features once content is set. The transparent background lets the layout draw its own
        // shape.
        signInProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        signInProgressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is not cancelable, so back presses and outside taps leave it open; the caller
        // has to dismiss it.
        signInProgressDialog.setCancelable(false)
        signInProgressDialog.setContentView(R.layout.dialog_sign_in_progress)
        // The animation style is set on the window attributes only when a window and its
        // attributes exist; otherwise this step is skipped.
        signInProgressDialog.window?.let { window ->
            window.attributes?.let { params ->
                params.windowAnimations = R.style.BiltDialogAnimation
            }
        }

        return signInProgressDialog
    }

    /**
     * Shows the generic error message dialog.
     * @see R.string.common_oops_message
     */
    fun showDefaultError(activity: FragmentActivity?) {
        // A null activity shows nothing.
        activity ?: return
        createOKMessage(activity, messageId = R.string.common_oops_message).showDialog(activity.supportFragmentManager)
    }

    fun showDefaultErrorAndCloseScreen(
        activity: FragmentActivity?,
        onDismissListener: DialogInterface.OnDismissListener?
    ) {
        activity ?: return
        // Uses the message overload with no header, so the AppSession is not touched, and passes
        // the caller's dismiss listener to the dialog.
        createOKMessage(
            null,
            message = activity.getString(R.string.common_oops_message)
        ).apply {
            setOnDismissListener(onDismissListener)
        }.show(null, activity)
    }

    fun showException(e: Exception?) {
        // A null exception ends up logging an empty string.
        if (e == null) {
            showException("")
            return
        }
        // The exception is logged with its stack first. Then its message, or toString when the
        // message is null, is logged again by the String overload.
        BiltLoggers.getBiltLogger().e(e)
        if (e.message != null) {
            showException(e.message)
        } else {
            showException(e.toString())
        }
    }

    fun showException(message: String?) {
        // Only logs, and no dialog is shown; a null message is dropped.
        if (message == null) return
        BiltLoggers.getBiltLogger().e(message)
    }

    fun showNoInternetConnection(fragmentManager: FragmentManager?) {
        // Shows the fragment-based no-connection dialog with no tag; a null manager shows nothing.
        fragmentManager?.let { createNoConnectionDialog().show(it, null) }
    }
}
