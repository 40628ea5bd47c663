/*
 * Shared app helpers: fragment transactions with preset transitions, keyboard show/hide detection,
 * display and window sizes, deep-link intent parsing, version comparison, locale-based asset
 * lookup, YouTube URL handling, file copy and delete, and preference-backed flags and IDs. The
 * companion object holds helpers that need no instance state, plus a lazily created AppUtils kept
 * until clearInstance drops it. Instance methods read resources and system services through the
 * Context given at construction. Many helpers read or write the same BiltPreferencesImpl keys and
 * the Services DAOs, so flags set here are seen by any code reading those keys.
 */
package com.galvelio.mobile.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Insets
import android.graphics.Point
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.transition.TransitionInflater
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.activities.tablet.ProductDetailsActivity
import com.galvelio.mobile.app.BiltApplication
import account.AccountSettingsFragment as AccountSettingsDialog
import com.galvelio.mobile.model.Services
import com.facebook.login.widget.ProfilePictureView
import com.google.firebase.messaging.FirebaseMessaging
import app.crashreport.BiltLoggers
import app.util4.Range
import app.model.AuthMode
import com.galvelio.mobile.model.dto.net.LoginDTO
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import org.OpenUDID.OpenUDID_manager

/**
 * Instance methods depend on the nullable constructor context and fall back when it is null:
 * isTablet gives false, getAppVersion gives "", convertDpToPixel gives 0, and the display size
 * methods give 0 from an untouched DisplayMetrics.
 */
class AppUtilsImpl(private val context: Context?) : AppUtils {

    /**
     * Callbacks fired by addKeyboardBehaviorListener on every global layout pass, so either one
     * can be called many times in a row with no change in between.
     */
    interface KeyboardBehaviorListener {

        fun onKeyboardShown()

        fun onKeyboardHidden()
    }

    /**
     * Width and height buffer reused by getDynamicWidthCardItem: every call overwrites and returns
     * this same array, so a caller holding an earlier result sees its values change.
     */
    private val arrayInt = intArrayOf(0, 0)

    companion object {
        const val IS_FROM_DEEP_LINK_KEY = "isFromDeepLink"

        // Does nothing when there is no activity or no focused view; the focused view's window
        // token selects the window whose keyboard is hidden.
        fun hideKeyboard(activity: FragmentActivity?) {
            if (activity != null && activity.currentFocus != null) {
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
            }
        }

        // Uses the application context's input method service, so any attached view works,
        // whatever context it was inflated with; a null view is ignored.
        fun hideKeyboard(view: View?) {
            view ?: return
            val imm =
                view.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // True when the string holds any of the ten code points U+0660 to U+0669;
        // getFormatNumberString uses it to skip strings that already hold them, e.g. "12" gives
        // false.
        private fun isContainsArabic(str: String): Boolean {
            val list = mutableListOf<String>()
            list.add("\u0660")
            list.add("\u0661")
            list.add("\u0662")
            list.add("\u0663")
            list.add("\u0664")
            list.add("\u0665")
            list.add("\u0666")
            list.add("\u0667")
            list.add("\u0668")
            list.add("\u0669")
            return list.any { str.contains(it) }
        }

        // The lambda handed to the dialog re-runs checkUserAvatar with the same activity and flag
        // whenever it is invoked, and the dialog is tagged with the canonical name of
        // AccountSettingsDialog.
        private fun openAccountSettings(
            activity: FragmentActivity,
            isShowSignIn: Boolean
        ) {
            // A closure over activity and isShowSignIn, not a type; the name is kept as declared.
            val type = {
                checkUserAvatar(activity, isShowSignIn)
            }
            val accountSettingsDialog = DialogUtils.createSPAccountSettings(type, isShowSignIn)
            accountSettingsDialog.show(
                activity.supportFragmentManager,
                AccountSettingsDialog::class.java.canonicalName
            )
        }

        // Returns silently when manager or ctx is null. Both fragments get the platform
        // no_transition for enter and exit, so the switch has no animation. The tag is the new
        // fragment's canonical class name, which getFragmentByTag can later look up; for local or
        // anonymous classes it is null. commit() runs later on the main thread and throws if the
        // host has already saved its state.
        fun addFragment(
            manager: FragmentManager?,
            newFragment: Fragment,
            resId: Int,
            addToBackStack: Boolean,
            ctx: Context?,
            oldFragment: Fragment?,
            isReplace: Boolean
        ) {
            if (manager == null || ctx == null) {
                return
            }
            val key = newFragment::class.java.canonicalName
            val defaultTransition =
                TransitionInflater.from(ctx)
                    .inflateTransition(android.R.transition.no_transition)
            oldFragment?.apply {
                exitTransition = defaultTransition
                enterTransition = defaultTransition
            }
            newFragment.apply {
                exitTransition = defaultTransition
                enterTransition = defaultTransition
            }
            val transaction = manager.beginTransaction()
            // The container content is replaced when isReplace is set. Otherwise the fragment is
            // added, so repeated calls stack instances in the container.
            if (isReplace) {
                transaction.replace(resId, newFragment, key)
            } else {
                transaction.add(resId, newFragment, key)
            }
            if (addToBackStack) {
                // A null entry name means Back pops this transaction, but popBackStack cannot
                // target it by name.
                transaction.addToBackStack(null)
            }

            transaction.commit()
        }

        // Sets the old fragment's exit to slide_top and the new fragment's enter to slide_bottom,
        // then always adds the new fragment on top of the container. The same null checks and
        // canonical-name tag apply as in addFragment.
        fun addFragmentTransitionTopBottomSlide(
            fragmentManager: FragmentManager?,
            newFragment: Fragment,
            resId: Int,
            addToBackStack: Boolean,
            context: Context?,
            oldFragment: Fragment?
        ) {
            if (fragmentManager == null || context == null) {
                return
            }

            oldFragment?.apply {
                exitTransition =
                    TransitionInflater.from(context)
                        .inflateTransition(android.R.transition.slide_top)
            }
            newFragment.apply {
                enterTransition =
                    TransitionInflater.from(context)
                        .inflateTransition(android.R.transition.slide_bottom)
            }
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(
                resId,
                newFragment,
                newFragment::class.java.canonicalName
            )
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(null)
            }
            fragmentTransaction.commit()
        }

        // Like addFragmentTransitionTopBottomSlide with left and right slides, but the back stack
        // entry is named with the binary class name (Class.name), so popBackStack with that name
        // can return to this point. The tag still uses the canonical name; the two differ for
        // nested classes.
        fun addFragmentTransitionLeftRightSlide(
            fragmentManager: FragmentManager?,
            newFragment: Fragment,
            resId: Int,
            addToBackStack: Boolean,
            context: Context?,
            oldFragment: Fragment?
        ) {
            if (fragmentManager == null || context == null) {
                return
            }

            oldFragment?.apply {
                exitTransition =
                    TransitionInflater.from(context)
                        .inflateTransition(android.R.transition.slide_left)
            }
            newFragment.apply {
                enterTransition =
                    TransitionInflater.from(context)
                        .inflateTransition(android.R.transition.slide_right)
            }
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(
                resId,
                newFragment,
                newFragment::class.java.canonicalName
            )
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(newFragment::class.java.name)
            }
            fragmentTransaction.commit()
        }

        // One inflated fade Transition instance is set as both enter and exit on both fragments,
        // and the new fragment is always added, not replaced.
        fun addFragmentFadeTransition(
            fragmentManager: FragmentManager?,
            newFragment: Fragment,
            resId: Int,
            addToBackStack: Boolean,
            context: Context?,
            oldFragment: Fragment?
        ) {
            if (fragmentManager == null || context == null) {
                return
            }
            val fade =
                TransitionInflater.from(context)
                    .inflateTransition(android.R.transition.fade)
            oldFragment?.apply {
                exitTransition = fade
                enterTransition = fade
            }
            newFragment.apply {
                exitTransition = fade
                enterTransition = fade
            }
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(resId, newFragment, newFragment::class.java.canonicalName)
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(null)
            }
            fragmentTransaction.commit()
        }

        // The global layout listener is added and never removed here, so it fires for the life of
        // the view tree. Keyboard height is the root view height minus the bottom of the visible
        // frame, and more than 15% of that height counts as shown: with a 2000 px root, a frame
        // bottom of 1400 gives 600 > 300, so shown; a bottom of 1900 gives 100, so hidden, which
        // leaves room for a navigation bar.
        fun addKeyboardBehaviorListener(rootView: View, listener: KeyboardBehaviorListener) {
            rootView.viewTreeObserver.addOnGlobalLayoutListener {
                val r = Rect()
                rootView.getWindowVisibleDisplayFrame(r)
                val screenHeight: Int = rootView.rootView.height
                val keypadHeight: Int = screenHeight - r.bottom
                if (keypadHeight > screenHeight * 0.15) {
                    listener.onKeyboardShown()
                } else {
                    listener.onKeyboardHidden()
                }
            }
        }

        // Drops everything from "&ab_channel=" on, then rewrites both link forms to the embed
        // form: "watch?v=abc&ab_channel=x" becomes "embed/abc", and "youtu.be/abc" becomes
        // "youtube.com/embed/abc". A URL in neither form is returned as given.
        fun modifyYouTubeUrl(videoUrl: String): String {
            var url = videoUrl
            if (url.contains("&ab_channel=")) {
                val indexOf = url.indexOf("&ab_channel=")
                url = url.substring(0, indexOf)
            }
            url = url.replace("youtu.be/", "youtube.com/embed/")
            url = url.replace("watch?v=", "embed/")
            return url
        }

        // Width in pixels of the whole default display; unlike getWindowWidth on API 30 and up, no
        // system bar insets are taken off.
        fun getDisplayWidth(context: Context): Int {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)
            return outMetrics.widthPixels
        }

        // Returns early without an activity, and does nothing when the layout has no
        // iv_user_avatar view. With a stored account the avatar is shown opaque and opens account
        // settings on click, and that dialog's callback leads back here. The profile id is
        // model.fbUserId only when the account's authMode matches the Facebook mode ignoring case;
        // any other mode gets null. Without a stored account the view is made gone and fully
        // transparent.
        fun checkUserAvatar(
            activity: FragmentActivity?,
            isShowSignIn: Boolean
        ) {
            activity ?: return
            val ivUserAvatar: ProfilePictureView? = activity.findViewById(R.id.iv_user_avatar)
            val model = Services.model
            // The stored (G2) account; the runtime model keeps only the Facebook user id.
            val accountDBO = Services.accountDao.queryForFirst()
            if (ivUserAvatar != null) {
                if (accountDBO != null) {
                    ivUserAvatar.makeVisible()
                    ivUserAvatar.setAlpha(1.0f)
                    val mode = accountDBO.authMode
                    ivUserAvatar.profileId =
                        if (AuthMode.FACEBOOK_AUTH_MODE.mode.equals(mode, ignoreCase = true)) {
                            model.fbUserId
                        } else {
                            null
                        }
                    ivUserAvatar.setOnClickListener { openAccountSettings(activity, isShowSignIn) }
                } else {
                    ivUserAvatar.makeGone()
                    ivUserAvatar.setAlpha(0.0f)
                }
            }
        }

        // Only the avatar view is hidden; no-op when the layout lacks it.
        fun hideSignInAndAvatar(activity: FragmentActivity) {
            val ivUserAvatar: ProfilePictureView? = activity.findViewById(R.id.iv_user_avatar)
            ivUserAvatar?.makeGone()
        }

        // False for a null context, a missing ConnectivityManager, or no active network; otherwise
        // the active network's isConnected decides.
        fun isConnectionAvailable(context: Context?): Boolean {
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val netInfo = connectivityManager?.activeNetworkInfo
            return netInfo != null && netInfo.isConnected
        }

        fun cleanCountryCode() {
            BiltPreferencesImpl.getInstance().removeKey("COUNTRY_CODE")
        }

        // Replaces the stored account with one built from loginDTO. outdatedProducts is reset only
        // when an earlier account existed, and the first stored row is deleted before conversion.
        // When convertAccount yields null, nothing is created afterwards, so no account stays
        // stored. A created account is marked logged in and takes the model's current sessionId.
        fun createAccount(loginDTO: LoginDTO) {
            val model = Services.model
            val oldAccount = Services.accountDao.queryForFirst()
            if (oldAccount != null) {
                Services.model.outdatedProducts = 0
            }
            Services.accountDao.delete(oldAccount)
            val dbo = ModelConverterImpl.convertAccount(loginDTO)
            if (dbo != null) {
                dbo.isLoggedIn = true
                dbo.sessionId = model.sessionId
                Services.accountDao.create(dbo)
            }
        }

        // Writes a random UUID once; an empty stored value counts as missing, and any non-empty
        // one is kept.
        fun generateUIID() {
            val prefs = BiltPreferencesImpl.getInstance()
            if (prefs.getString("UIID").isEmpty()) {
                val id = UUID.randomUUID().toString()
                prefs.putString("UIID", id)
            }
        }

        // Returns the stored token right away; the token request finishes later on its listener.
        // On a first run the returned value is whatever is stored at call time, possibly empty,
        // and later calls return the saved token. The fetched token is saved only when none is
        // stored yet, so an existing one is never replaced here; saveFirebaseToken does that
        // directly.
        fun getFirebaseToken(): String {
            val prefs = BiltPreferencesImpl.getInstance()
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                val exception = task.exception
                // A failed fetch with an exception is logged and saves nothing.
                if (!task.isSuccessful && exception != null) {
                    BiltLoggers.getBiltLogger().e("Fetching FCM registration token failed", exception)
                    return@addOnCompleteListener
                }
                val token = task.result
                if (prefs.getString("FIREBASE_TOKEN").isEmpty()) {
                    saveFirebaseToken(token)
                }
            }

            return prefs.getString("FIREBASE_TOKEN")
        }

        fun saveFirebaseToken(token: String) {
            BiltPreferencesImpl.getInstance().putString("FIREBASE_TOKEN", token)
        }

        // searchString is compiled as a regular expression, so characters such as "." or "+" keep
        // their regex meaning. start is inclusive and end exclusive, and Range(0, 0) comes back
        // when nothing matches: find("a-b-a", "a") gives Range(4, 5).
        fun find(string: String, searchString: String): Range {
            var start = 0
            var end = 0
            val pattern = Pattern.compile(searchString)
            val matcher = pattern.matcher(string)
            // The last match wins
            while (matcher.find()) {
                try {
                    start = matcher.start()
                    end = matcher.end()
                } catch (ex: IllegalStateException) {
                    BiltLoggers.getBiltLogger().e(ex)
                }
            }
            return Range(start, end)
        }

        // Looks in the asset root for a file named after the template, an underscore and the
        // default locale. With template T and locale en_US, "T_en_US.html" is taken at once and
        // the loop stops. Otherwise the last name in listing order starting with "T_en" is kept as
        // the language fallback. The result is the assets path plus the chosen name, or the
        // default URL string when none matches or listing throws IOException, which is logged. A
        // null listing returns "".
        fun privacyStatementFileUrl(context: Context): String {
            var defaultUrl = context.getString(R.string.default_privacy_statement_url)
            val privacyStatementTemplate =
                context.getString(R.string.privacy_statement_asset_file_name_template)
            val assetsFolder = context.getString(R.string.assets_file_path)
            try {
                val assetsFileNames = context.resources.assets.list("")
                if (assetsFileNames != null) {
                    var defaultLanguageFileName: String? = null
                    var privacyStatementFileName: String? = null
                    for (name in assetsFileNames) {
                        // Locale.toString gives language and region, e.g. "en_US", and this full
                        // match is checked before the language-only one.
                        if (name.startsWith("${privacyStatementTemplate}_${Locale.getDefault()}")) {
                            privacyStatementFileName = name
                            break
                        } else if (name.startsWith("${privacyStatementTemplate}_${Locale.getDefault().language}")) {
                            defaultLanguageFileName = name
                        }
                    }
                    if (privacyStatementFileName != null) {
                        defaultUrl = assetsFolder + privacyStatementFileName
                    } else if (defaultLanguageFileName != null) {
                        defaultUrl = assetsFolder + defaultLanguageFileName
                    }
                } else {
                    return ""
                }
            } catch (e: IOException) {
                BiltLoggers.getBiltLogger().e(e)
            }
            return defaultUrl
        }

        // Same lookup as privacyStatementFileUrl, with the terms-of-use template and default URL;
        // the variable names are shared with that method.
        fun termsOfUseFileUrl(context: Context): String {
            var defaultUrl = context.getString(R.string.default_tou_url)
            val termsOfUseTemplate = context.getString(R.string.tou_asset_file_name_template)
            val assetsFolder = context.getString(R.string.assets_file_path)
            try {
                val assetsFileNames = context.resources.assets.list("")
                if (assetsFileNames != null) {
                    var defaultLanguageFileName: String? = null
                    var privacyStatementFileName: String? = null
                    for (name in assetsFileNames) {
                        if (name.startsWith("${termsOfUseTemplate}_${Locale.getDefault()}")) {
                            privacyStatementFileName = name
                            break
                        } else if (name.startsWith("${termsOfUseTemplate}_${Locale.getDefault().language}")) {
                            defaultLanguageFileName = name
                        }
                    }
                    if (privacyStatementFileName != null) {
                        defaultUrl = assetsFolder + privacyStatementFileName
                    } else if (defaultLanguageFileName != null) {
                        defaultUrl = assetsFolder + defaultLanguageFileName
                    }
                } else {
                    return ""
                }
            } catch (e: IOException) {
                BiltLoggers.getBiltLogger().e(e)
            }
            return defaultUrl
        }

        // Compares dot-separated numeric parts from the left; the first differing part decides,
        // true when the current part is lower: "5.29.1" against "5.30" returns true at 29 < 30.
        // When current has more parts, actual is padded with nulls, and parsing a null entry
        // throws, so "5.29.1" against "5.29" ends in the catch and returns false. Any non-numeric
        // part also ends in the catch with false.
        fun isNeedUpgrade(currentVersion: String, actualVersion: String): Boolean {
            try {
                val spilt1 = currentVersion.split(".").toTypedArray()
                var spilt2 = actualVersion.split(".").toTypedArray()
                if (spilt1.size > spilt2.size) {
                    @Suppress("UNCHECKED_CAST")
                    spilt2 = spilt2.copyOf(spilt1.size) as Array<String>
                }
                for (i in spilt1.indices) {
                    if (Integer.parseInt(spilt1[i]) < Integer.parseInt(spilt2[i])) {
                        return true
                    } else if (Integer.parseInt(spilt1[i]) > Integer.parseInt(spilt2[i])) {
                        return false
                    }
                }
                // A current version with fewer parts, equal over its own parts, needs an upgrade:
                // "5.29" against "5.29.0" returns true.
                return spilt1.size < spilt2.size
            } catch (e: Exception) {
                // Logs the class's simple name and the exception message, then falls through to
                // false.
                val tag = AppUtilsImpl::class.java.simpleName
                BiltLoggers.getBiltLogger().e(tag + " " + e.message)
            }

            return false
        }

        // Compares against the current app version
        fun isNeedUpgrade(actualVersion: String): Boolean {
            return isNeedUpgrade("5.29.1", actualVersion)
        }

        // Copies in 1024-byte chunks; FileOutputStream truncates an existing destination. Any
        // IOException reaches the caller, and copyDirectory catches it for each file.
        @Suppress("NestedBlockDepth")
        private fun copyFile(source: File, destination: File) {
            // Both streams are closed when the copy ends, also when it fails.
            FileInputStream(source).use { inputStream ->
                FileOutputStream(destination).use { outputStream ->
                    val buffer = ByteArray(1024)

                    var length: Int
                    // read returns -1 at end of stream, so the loop stops there; also stores the
                    // count in length before the comparison.
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        outputStream.write(buffer, 0, length)
                    }
                }
            }
        }

        // Null when there is no manager. The add and show helpers in this object tag fragments
        // with their canonical class name, so passing that name finds them.
        fun getFragmentByTag(fragmentManager: FragmentManager?, value: String?): Fragment? {
            return fragmentManager?.findFragmentByTag(value)
        }

        // Builds a new Intent carrying only the extracted extras instead of returning the given
        // one. The whole link is lowercased before parsing, so ids come out lowercase: a link with
        // host openproduct and query productid=AB12 yields extra productid "ab12". Branches are
        // tried in order and only the first match applies. Host-based branches put the value even
        // when it is absent, while the path-segment branches for tokens, products and projects
        // require a non-empty value. Without data, a "productId" extra is copied to the lowercase
        // key "productid".
        fun handleIntentParams(
            intent: Intent?,
            isFromDeepLink: Boolean = false
        ): Intent {
            val intentToReturn = Intent()
            if (intent != null) {
                if (intent.data != null) {
                    // Lowercasing also turns the query parameter names lowercase, which is why
                    // every getQueryParameter key below is lowercase.
                    val url = intent.data.toString().lowercase(Locale.getDefault())
                    val uri = Uri.parse(url)
                    if (uri != null) {
                        val tokenId = uri.getQueryParameter("tokenid")
                        val productId = uri.getQueryParameter("productid")
                        val projectId = uri.getQueryParameter("projectid")
                        val manufacturerId = uri.getQueryParameter("manufacturerid")
                        val brandId = uri.getQueryParameter("brandid")
                        if ("share" == uri.lastPathSegment) {
                            // The share case only marks the intent with an empty "share" extra and
                            // reads no parameters.
                            intentToReturn.putExtra("share", "")
                        } else if ("openproject" == uri.lastPathSegment
                            && !TextUtils.isEmpty(manufacturerId)
                            && !TextUtils.isEmpty(projectId)
                        ) {
                            intentToReturn.putExtra("projectid", projectId)
                            intentToReturn.putExtra("manufacturerid", manufacturerId)
                        } else if ("validatetoken" == uri.host) {
                            intentToReturn.putExtra("tokenid", tokenId)
                        } else if ("openproduct" == uri.host) {
                            intentToReturn.putExtra("productid", productId)
                        } else if ("openproject" == uri.host) {
                            intentToReturn.putExtra("projectid", projectId)
                        } else if ("validatetoken" == uri.lastPathSegment && !TextUtils.isEmpty(
                                tokenId
                            )
                        ) {
                            intentToReturn.putExtra("tokenid", tokenId)
                        } else if ("openproduct" == uri.lastPathSegment && !TextUtils.isEmpty(
                                productId
                            )
                        ) {
                            intentToReturn.putExtra("productid", productId)
                        } else if ("openproject" == uri.lastPathSegment && !TextUtils.isEmpty(
                                projectId
                            )
                        ) {
                            intentToReturn.putExtra("projectid", projectId)
                        } else if ("openbrand" == uri.lastPathSegment) {
                            intentToReturn.putExtra("brandid", brandId)
                        }
                    }
                    // Added for every intent that carries data, even when no branch matched; the
                    // extras-only path never sets it.
                    intentToReturn.putExtra(IS_FROM_DEEP_LINK_KEY, isFromDeepLink)
                } else if (intent.hasExtra("productId")) {
                    intentToReturn.putExtra("productid", intent.getStringExtra("productId"))
                }
            }
            return intentToReturn
        }

        // Sets uniform auto-size with sizes read as sp. The platform throws
        // IllegalArgumentException for a minimum above the maximum or a non-positive granularity.
        fun setAutoSizeTextViewConfiguration(
            textView: TextView,
            minSizeSp: Int,
            maxSizeSp: Int,
            granularity: Int
        ) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView,
                minSizeSp,
                maxSizeSp,
                granularity,
                TypedValue.COMPLEX_UNIT_SP
            )
        }

        // A null preferences object counts as empty. On empty, the fixed default host is both
        // stored and returned, so later calls read it back from preferences.
        fun getURLHost(): String {
            val prefs = BiltPreferencesImpl.getInstance()
            val host = prefs.preferences?.getString("KEY_URL_HOST", "") ?: ""
            if (host.isEmpty()) {
                prefs.putString("KEY_URL_HOST", "https://publishers.example")
                return "https://publishers.example"
            }
            return host
        }

        // No-op without a manager; the dialog is tagged with its canonical class name, and show()
        // commits, so it must run before the host saves its state.
        fun showDialogFragment(fragmentManager: FragmentManager?, dialogFragment: DialogFragment) {
            if (fragmentManager == null) {
                return
            }

            dialogFragment.show(fragmentManager, dialogFragment::class.java.canonicalName)
        }

        // Returns a thumbnail URL built from URL_PATTERN, or null for an empty URL or one without
        // a YouTube host. "youtu.be" is checked first and uses urlParser.endPath; any
        // "youtube.com" URL, including an embed link, uses urlParser.getParam("v").
        fun getVideoImageURL(url: String): String? {
            if (url.isEmpty()) {
                return null
            }
            val urlParser = UrlParser(url)
            var videoID: String? = null

            videoID = if (url.contains("youtu.be")) {
                urlParser.endPath
            } else if (url.contains("youtube.com")) {
                urlParser.getParam("v")
            } else {
                null
            }
            return videoID?.let { String.format(URL_PATTERN, it) }
        }

        // Returns the video id itself, not an image URL. The "youtube.com/embed" branch has to
        // come before plain "youtube.com", since every embed URL also contains "youtube.com" and
        // would otherwise go to getParam("v").
        fun getVideoIdImageUrl(url: String): String? {
            if (url.isEmpty()) {
                return null
            }
            val urlParser = UrlParser(url)
            var videoID: String? = null
            videoID = when {
                url.contains("youtu.be") -> {
                    urlParser.endPath
                }
                url.contains("youtube.com/embed") -> {
                    urlParser.endPath
                }
                url.contains("youtube.com") -> {
                    urlParser.getParam("v")
                }
                else -> {
                    null
                }
            }
            return videoID
        }

        // %s is replaced with the video id by getVideoImageURL.
        private const val URL_PATTERN = "http://img.youtube.com/vi/%s/hqdefault.jpg"

        // Only the configuration locale's language code is compared, e.g. a pt_BR device yields
        // "pt", which matches the "pt" entry.
        fun isSupportedLanguage(resources: Resources): Boolean {
            return arrayOf(
                "ar",
                "de",
                "en",
                "es",
                "fr",
                "it",
                "pt",
                "pl",
                "ja",
                "ru",
                "sv",
                "uk",
                "pt_BR",
                "pt_PT",
                "fr_CA",
                "es_MX"
            ).any { it == resources.configuration.locale.language }
        }

        // Direction comes from the process default locale, not from a view's or configuration's
        // layout direction.
        fun isRtl(): Boolean {
            return TextUtilsCompat.getLayoutDirectionFromLocale(
                Locale.getDefault()
            ) == ViewCompat.LAYOUT_DIRECTION_RTL
        }

        // Uppercases only the first character under the default locale and leaves the rest as is:
        // "hello world" gives "Hello world". An empty string is returned unchanged.
        fun capitalizeFirstLetter(original: String): String {
            if (original.isEmpty()) {
                return original
            }
            return original.substring(0, 1).uppercase(Locale.getDefault()) + original.substring(1)
        }

        // Changes the string only when the default locale is right-to-left and it holds none of
        // the code points isContainsArabic checks. Each digit is then formatted alone with the
        // default locale's NumberFormat, while every other character is copied, so "12:30" has its
        // four digits formatted separately and ':' kept. Otherwise the input is returned as given.
        fun getFormatNumberString(arabicNumbers: String): String {
            if (isRtl() && !isContainsArabic(arabicNumbers)) {
                // Get nf instance
                val nf: NumberFormat = NumberFormat.getInstance(Locale.getDefault())

                // Create builder to store resultant string
                val str = StringBuilder(arabicNumbers.length)

                // Build string
                for (i in 0 until arabicNumbers.length) {
                    if (Character.isDigit(arabicNumbers[i])) {
                        str.append(nf.format((arabicNumbers[i] - '0').toLong()))
                    } else {
                        str.append(arabicNumbers[i])
                    }
                }

                return str.toString()
            }

            return arabicNumbers
        }

        // The AppUtils created first; a context passed to later getInstance calls is ignored until
        // clearInstance sets this back to null.
        private var instance: AppUtils? = null

        // Creates the instance on first use with the given context and then returns the same
        // object on every call.
        fun getInstance(context: Context?): AppUtils {
            val ref = instance
            if (ref == null) {
                val created = AppUtilsImpl(context)
                instance = created
                return created
            }
            return ref
        }
    }

    /**
     * Clears the shared instance so that the next getInstance builds a new one with the context it
     * is given.
     */
    override fun clearInstance() {
        instance = null
    }

    /**
     * Read from the is_tablet boolean resource; false when there is no context.
     */
    override fun isTablet(): Boolean = context?.resources?.getBoolean(R.bool.is_tablet) == true

    /**
     * The versionName of this package; "" when there is no context, the package info cannot be
     * found, or versionName is null.
     */
    override fun getAppVersion(): String {
        return try {
            context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Produces e.g. "Name/1.0 (Android OS 13) Model"; a missing application instance puts "null"
     * in the name slot, as String.format does for null.
     */
    override fun getUserAgent(): String {
        val appName = BiltApplication.instance?.getString(R.string.app_name)
        return String.format("%s/%s (Android OS %s) %s", appName, getAppVersion(), Build.VERSION.RELEASE, Build.MODEL)
    }

    /**
     * "Android/" followed by the app version, which is empty when the version cannot be read.
     */
    override fun getBiltUserAgent(): String {
        return String.format("Android/%s", getAppVersion())
    }

    /**
     * orientation takes the ActivityInfo SCREEN_ORIENTATION_* constants accepted by
     * requestedOrientation.
     */
    override fun changeOrientation(activity: FragmentActivity, orientation: Int) {
        activity.requestedOrientation = orientation
    }

    /**
     * SHOW_IMPLICIT is a request the system may ignore, and showSoftInput works only when editText
     * has focus.
     */
    override fun showKeyboard(context: Context, editText: EditText) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * True when the key was never written, so the overview page shows until
     * setOverviewPageState(false).
     */
    override fun isShowOverviewPage(): Boolean {
        return BiltPreferencesImpl.getInstance().getBoolean("KEY_SHOW_OVERVIEW_PAGE", true)
    }

    override fun setOverviewPageState(isShow: Boolean) {
        BiltPreferencesImpl.getInstance().putBoolean("KEY_SHOW_OVERVIEW_PAGE", isShow)
    }

    /**
     * The phone activity's intent is built first and swapped for the tablet one when isTablet is
     * true; the intent is returned, not started.
     */
    override fun openProductDetails(context: Context, modelNumber: String?, source: String): Intent {
        var intent = SPProductDetailsActivity.createIntent(context)
        if (isTablet()) {
            intent = ProductDetailsActivity.createIntent(context)
        }
        intent.putExtra("KEY_MODEL_NUMBER_SELECTED", modelNumber)
        intent.putExtra("SOURCE_KEY", source)
        return intent
    }

    /**
     * Height is the display height minus 208 dp, e.g. 2400 - 624 = 1776 at density 3. The phone
     * width takes off the small_margin_17 integer resource minus 4 dp plus the small_margin_14
     * dimension; the tablet width starts again from the raw width and takes off the
     * small_margin_17 dimension, the integer resource and small_margin_14. The result is written
     * into the shared arrayInt.
     */
    override fun getDynamicWidthCardItem(context: Context): IntArray {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = windowManager.defaultDisplay
        val size = Point()
        displayMetrics.getSize(size)
        var width = size.x
        val height = size.y - convertDpToPixel(208f).toInt()
        width -= (context.resources.getInteger(R.integer.small_margin_17) -
                convertDpToPixel(4f).toInt() +
                context.resources.getDimensionPixelSize(R.dimen.small_margin_14))
        if (isTablet()) {
            width = size.x -
                    context.resources.getDimensionPixelSize(R.dimen.small_margin_17) -
                    context.resources.getInteger(R.integer.small_margin_17) -
                    context.resources.getDimensionPixelSize(R.dimen.small_margin_14)
        }
        arrayInt[0] = width
        arrayInt[1] = height

        return arrayInt
    }

    /**
     * Multiplies by the display density, e.g. 208 dp at density 2.75 gives 572.0; gives 0 without
     * a context, and callers truncate with toInt().
     */
    override fun convertDpToPixel(dp: Float): Float {
        val metrics = context?.resources?.displayMetrics
        val factor = metrics?.density ?: 0f
        return dp * factor
    }

    /**
     * Creates the id on first call through generateUIID, then reads it back from preferences, so
     * every call returns the same stored value.
     */
    override fun getUIID(): String {
        val prefs = BiltPreferencesImpl.getInstance()
        if (prefs.getString("UIID").isEmpty()) {
            generateUIID()
        }
        return prefs.getString("UIID")
    }

    override fun getDeviceModel(): String {
        return Build.MODEL
    }

    /**
     * Unlike getDynamicWidthCardItem it returns a new array each call. The width takes off 38 dp
     * on phones and 50 dp on tablets: at density 3 and 1080 px wide that is 966 or 930. The height
     * is the display height minus 208 dp.
     */
    override fun getDynamicWidthCardItemInLayoutManager(context: Context): IntArray {
        val itemArray = intArrayOf(0, 0)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = windowManager.defaultDisplay
        val size = Point()
        displayMetrics.getSize(size)
        val displayWidth = size.x
        val displayHeight = size.y
        var margin = convertDpToPixel(38f).toInt()
        if (isTablet()) {
            margin = convertDpToPixel(50f).toInt()
        }
        val height = displayHeight - convertDpToPixel(208f).toInt()
        itemArray[0] = displayWidth - margin
        itemArray[1] = height
        return itemArray
    }

    /**
     * Recurses through subfolders and creates missing target folders on the way. A folder whose
     * list() is null stops without copying; a failed file copy is logged, and the rest go on.
     */
    @Suppress("NestedBlockDepth")
    override fun copyDirectory(sourceLocation: File, targetLocation: File) {
        if (sourceLocation.isDirectory) {
            if (!targetLocation.exists()) {
                targetLocation.mkdirs()
            }

            val children = sourceLocation.list() ?: return
            for (i in children.indices) {
                copyDirectory(File(sourceLocation, children[i]), File(targetLocation, children[i]))
            }
        } else {
            try {
                copyFile(sourceLocation, targetLocation)
            } catch (exception: IOException) {
                BiltLoggers.getBiltLogger().e(exception)
            }
        }
    }

    /**
     * Deletes children depth-first, then the path itself, and the result is only whether that last
     * delete worked. An existing path whose listFiles() is null, which includes a plain file,
     * returns false without deleting anything.
     */
    @Suppress("LoopWithTooManyJumpStatements", "NestedBlockDepth")
    override fun deleteDirectory(path: File): Boolean {
        if (path.exists()) {
            val files = path.listFiles() ?: return false
            for (i in files.indices) {
                if (files[i].isDirectory) {
                    deleteDirectory(files[i])
                } else {
                    val result = files[i].delete()
                    BiltLoggers.getBiltLogger().d("deleteDirectory " + files[i].name + " is deleted: $result")
                }
            }
        }
        return path.delete()
    }

    /**
     * Lowercases the first part after trimming it and uppercases the second: "EN_us" gives
     * "en_US", "de" gives "de". Parts after the second are dropped, e.g. "sr_Latn_RS" gives
     * "sr_LATN".
     */
    override fun getLocaleForSpeech(sLocale: String): String {
        val tempArray = sLocale.split("_")
        var locale = ""
        val locale1 = tempArray[0].trim()
        if (tempArray.size > 1) {
            val locale2 = tempArray[1]
            locale = locale1.lowercase(Locale.getDefault()) + "_" + locale2.uppercase(Locale.getDefault())
        } else {
            locale = locale1.lowercase(Locale.getDefault())
        }
        return locale
    }

    /**
     * On API 30 and up, the window width minus the left and right system bar insets, counted
     * whether the bars are visible or not: 2400 px with a 126 px side bar gives 2274. Earlier
     * versions return the full display width.
     */
    override fun getWindowWidth(activity: Activity): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets: Insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            return windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }
    }

    /**
     * Three coach-mark flags are set to show again, while KEY_HN_COACH_MARK is set to false.
     */
    override fun resetPlayerCoachingMarksState() {
        BiltPreferencesImpl.getInstance().putBoolean("KEY_SHOW_HARDWARE_COACH_MARK", true)
        val preferencesMan = BiltPreferencesImpl.getInstance()
        preferencesMan.putBoolean("KEY_TUTORIAL", true)
        preferencesMan.putBoolean("KEY_HINT_PRESS_VIEW_MORE", true)
        preferencesMan.putBoolean("KEY_HN_COACH_MARK", false)
    }

    override fun resetOverviewPageState() {
        setOverviewPageState(true)
    }

    override fun resetProductDetailsCoachingMarksState() {
        BiltPreferencesImpl.getInstance().putBoolean("KEY_SHOW_PRODUCT_DETAILS_COACHMARK_WARRANTY", true)
    }

    /**
     * Returns the literal "REPLACE_UDID" until OpenUDID_manager reports that it is initialised.
     */
    override fun getUDID(): String {
        if (!OpenUDID_manager.isInitialized()) {
            return "REPLACE_UDID"
        }

        val udid = OpenUDID_manager.getOpenUDID()
        return udid
    }

    /**
     * Joins the active token hashes with commas, e.g. ["a", "b"] gives "a,b"; an empty list gives
     * null instead of "".
     */
    override fun getAllTokenSHA(): String? {
        val list = Services.tokensDao.allActiveTokenSHA
        var result: String? = TextUtils.join(",", list)
        if (result.isNullOrEmpty()) {
            result = null
        }
        return result
    }

    /**
     * 0 when there is no context or window manager, since an untouched DisplayMetrics holds zeros.
     */
    override fun getDisplayWidth(): Int {
        val windowManager =
            context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val outMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    /**
     * Same fallback to 0 as getDisplayWidth.
     */
    override fun getDisplayHeight(): Int {
        val windowManager =
            context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val outMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    /**
     * The text must contain "{" before "}", because the span runs from the first "{" through the
     * first "}" and a missing brace makes setSpan throw. The drawable is scaled by integer
     * division, so logoDivider must not be 0: "Powered by {logo}" with a 200x60 drawable and
     * divider 2 shows a 100x30 image over characters 11 to 16. Nothing changes when the drawable
     * cannot be loaded.
     */
    override fun replaceStrLogoOnBILTLogo(
        textView: TextView,
        textWithLogoValue: String,
        logoDivider: Int,
        drawableRes: Int
    ) {
        val ssBuilder = SpannableString(textWithLogoValue)
        val image = ContextCompat.getDrawable(textView.context, drawableRes)
        if (image != null) {
            image.apply {
                setBounds(
                    0,
                    0,
                    intrinsicWidth / logoDivider,
                    intrinsicHeight / logoDivider
                )
            }
            ssBuilder.setSpan(
                ImageSpan(image, ImageSpan.ALIGN_BASELINE),
                textWithLogoValue.indexOf("{"),
                textWithLogoValue.indexOf("}") + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = ssBuilder
        }
    }

    override fun resetOnBoardingState() {
        BiltPreferencesImpl.getInstance().putBoolean("KEY_SHOW_ONBOARDING", true)
    }

}
