/*
 * Wraps device, display, storage and file helpers behind the AppUtils interface, and its companion
 * holds static helpers for fragments, the keyboard, text and locale. Instance methods read screen
 * size and density through the injected Context. They keep flags and a generated identifier in the
 * injected BiltPreferences under fixed string keys, so the get, set and reset methods that share a
 * key work together. The directory copy and delete helpers recurse through file trees, and
 * copyDirectory passes each plain file to the private copyFile in the companion. Each fragment
 * helper builds one transaction, sets transitions on the new fragment and the optional existing
 * one, tags the new one by its canonical class name and commits; it does nothing when the manager
 * or context is null.
 */
package app.util4

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Insets
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.transition.TransitionInflater
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.accessories4.BiltPreferences
import app.crashreport.biltLogger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

/**
 * DeviceHelper class is responsible for handling any operation related for getting
 * and setting hardware data like display width and height
 */
class DeviceHelper(private val context: Context, val storage: BiltPreferences) : AppUtils {

    override fun changeOrientation(
        activity: FragmentActivity,
        screenOrientation: Int
    ) {
        // The value is expected to be one of the ActivityInfo SCREEN_ORIENTATION constants; the
        // activity may be recreated when the orientation actually changes.
        activity.requestedOrientation = screenOrientation
    }

    override fun convertDpToPixel(px: Float): Float {
        val resources = context.resources
        val metrics = resources?.displayMetrics
        // The result is the argument times the display density, so 38 at density 2.0 gives 76.0.
        // If the resources or metrics are missing, the density falls back to 0 and the result is
        // 0.
        return (px * (metrics?.density ?: 0f))
    }

    override fun copyDirectory(sourceLocation: File, targetLocation: File) {
        // A directory is mirrored by creating the target and recursing into each child name; any
        // other path is treated as a file and copied byte for byte.
        if (sourceLocation.isDirectory) {
            if (!targetLocation.exists()) {
                targetLocation.mkdirs()
            }
            // list() returns null when the directory cannot be read, and then nothing below it is
            // copied.
            val children = sourceLocation.list()
            if(children != null){
                for (child in children) {
                    copyDirectory(
                        File(
                            sourceLocation,
                            child
                        ), File(targetLocation, child)
                    )
                }
            }
        } else {
            try {
                copyFile(sourceLocation, targetLocation)
            } catch (e: IOException) {
                // A failed file copy is only logged, so the recursion goes on with the remaining
                // siblings and leaves a partial copy behind.
                biltLogger.e(e)
            }
        }
    }

    override fun deleteDirectory(path: File): Boolean {
        if (path.exists()) {
            // An unreadable directory stops the delete at once and returns false without touching
            // anything.
            val files = path.listFiles() ?: return false
            for (i in files.indices) {
                if (files[i].isDirectory) {
                    // Subdirectories are emptied and removed first, because File.delete only
                    // removes a directory that is already empty.
                    deleteDirectory(files[i])
                } else {
                    biltLogger.d( "deleteDirectory " + files[i].name + " is deleted: " + files[i].delete())
                }
            }
        }
        // Only this last delete decides the return value, so a child that failed to delete shows
        // up only in the log, and as false here if the directory is still not empty.
        return path.delete()
    }

    override fun generateUIID() {
        // The identifier is written only while the stored value is empty, so once set it stays the
        // same across calls and launches.
        if (storage.getString("UIID").isEmpty()) {
            val uuidStr = UUID.randomUUID().toString()
            storage.putString("UIID", uuidStr)
        }
    }

    override fun getAppVersion(): String {
        return try {
            // If the package or its version name is missing, an empty string comes back instead of
            // an exception.
            context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    override fun getBiltUserAgent(): String {
        // With an empty version this gives just "Android/".
        return "Android/%s".format(getAppVersion())
    }

    override fun getDeviceModel(): String {
        return Build.MODEL
    }

    override fun getDisplayHeight(): Int {
        // If the service is not a WindowManager, nothing fills the metrics and their default of 0
        // is returned.
        val density = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val displayMetrics = DisplayMetrics()
        density?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun getDisplayWidth(): Int {
        val density = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val displayMetrics = DisplayMetrics()
        density?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * calculates the dynamic size of the card item for the layout manager (Carousel or Slider)
     * depending on screen's width and height
     */
    override fun getDynamicWidthCardItemInLayoutManager(activityContext: Context, isCarousel: Boolean): IntArray {
        val returnedArray = intArrayOf(0, 0)

        // This uses the activity context passed in, not the injected one, to read the screen size
        // in pixels. The dp values are converted with the injected context's density.
        val wm = activityContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val point = Point()
        display.getSize(point)

        /** Horizontal width of this device screen. */
        val width = point.x
        /** Height of this device screen. */
        val height = point.y

        val sliderCardWidth = convertDpToPixel(38f).toInt()
        // Carousel mode takes 50dp off the width and slider mode takes 38dp.
        val sliderCardWidth2 = if (isCarousel) convertDpToPixel(50f).toInt() else sliderCardWidth

        // fixed vertical space in dp that is taken off the screen height
        val fixHeight = 208
        // Worked example at density 2.75 with a 1080 by 2200 screen: carousel width is 1080 minus
        // 137 (50dp truncated), which is 943. Height is 2200 minus 572 (208dp), which is 1628.
        val dynamicHeight = height - convertDpToPixel(fixHeight.toFloat()).toInt()

        // Index 0 holds the card width and index 1 the card height, both in pixels.
        returnedArray[0] = width - sliderCardWidth2
        returnedArray[1] = dynamicHeight

        return returnedArray
    }

    override fun getLocaleForSpeech(locale: String): String {
        // The language part is trimmed and lower-cased, and the part after the first underscore is
        // upper-cased, so "EN_us" becomes "en_US". Any part after a second underscore is dropped.
        val code = locale.split("_")
        return when {
            code.size > 1 -> "${code[0].trim().lowercase(Locale.getDefault())}_${code[1].uppercase(Locale.getDefault())}"
            else -> code[0].trim().lowercase(Locale.getDefault())
        }
    }

    override fun getUIID(): String {
        // Reading through getUIID creates the identifier lazily, so callers never get an empty
        // value unless storage fails to keep it.
        if (storage.getString("UIID").isEmpty())
            generateUIID()
        return storage.getString("UIID")
    }

    override fun getUserAgent(platform: String): String {
        // The result reads as the platform, a slash, the app version, the OS release in
        // parentheses, then the device model.
        return "%s/%s (Android OS %s) %s".format(
            platform,
            getAppVersion(),
            Build.VERSION.RELEASE,
            Build.MODEL
        )
    }

    override fun getWindowWidth(activity: Activity): Int {
        // From Android R on, the width comes from the window bounds minus the system bar insets.
        // Older versions report the display width instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics

            // Gets the insets of the system bars
            val insets: Insets =
                windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            // Window width without the left and right system bar insets
            return windowMetrics.bounds.width() - insets.left - insets.right

        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }
    }

    override fun isShowOverviewPage(): Boolean {
        // The second argument is true, the same value resetOverviewPageState writes back.
        return (storage).
             getBoolean(
                "KEY_SHOW_OVERVIEW_PAGE",
                true
            )
    }

    override fun replaceStrLogoOnBILTLogo(activityTxt: TextView, txt: String, divider: Int, srcAsId: Int) {
        activityTxt.let { appLogoHome ->
            with(SpannableString(txt)) {
                // When the drawable cannot be loaded, the TextView keeps its current text
                // unchanged.
                androidx.core.content.ContextCompat.getDrawable(
                    appLogoHome.context,
                    srcAsId
                )?.let { drawable ->

                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth / divider,
                        drawable.intrinsicHeight / divider
                    )

                    setSpan(
                        ImageSpan(
                            drawable,
                            ImageSpan.ALIGN_BASELINE
                        ),
                        txt.indexOf("{"),
                        txt.indexOf("}") + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    appLogoHome.text = this
                }
            }
        }
    }

    override fun resetOnBoardingState() {
        (storage).putBoolean("KEY_SHOW_ONBOARDING", true)
    }

    override fun resetOverviewPageState() = setOverviewPageState(true)

    override fun resetPlayerCoachingMarksState() {
        with(storage) {
            putBoolean("KEY_SHOW_HARDWARE_COACH_MARK", true)
            putBoolean("KEY_TUTORIAL", true)
            putBoolean("KEY_HINT_PRESS_VIEW_MORE", true)
            // Unlike the other three keys, this one is reset to false.
            putBoolean("KEY_HN_COACH_MARK", false)
        }
    }

    override fun resetProductDetailsCoachingMarksState() {
        with(storage) {
            putBoolean("KEY_SHOW_PRODUCT_DETAILS_COACHMARK_WARRANTY", true)
        }
    }

    /*
    * Settings
    */
    override fun setOverviewPageState(state: Boolean) {
        storage.putBoolean("KEY_SHOW_OVERVIEW_PAGE", state)
    }

    /**
     * Helpers here need no DeviceHelper instance. The private copyFile is reachable from
     * copyDirectory because a class can use its companion's private members.
     */
    companion object utils {

        private fun copyFile(sourceLocation: File, targetLocation: File) {
            // create a stream on the file
            FileInputStream(sourceLocation).use { input: InputStream ->
                // create a stream on the new directory
                FileOutputStream(targetLocation).use { output: OutputStream ->
                    // Copy the bits from instream to outstream
                    val buf = ByteArray(1024)
                    // The loop runs until read returns -1 at end of stream. Both streams are
                    // closed by use, even when a read or write throws.
                    var len: Int
                    len = input.read(buf)
                    while (len > 0) {
                        output.write(buf, 0, len)
                        len = input.read(buf)
                    }
                }
            }
        }

        fun addFragment(
            fragmentManager: FragmentManager?,
            fragment: Fragment,
            viewWhereLayout: Int,
            backStack: Boolean,
            context: Context?,
            existingFragment: Fragment?,
            isReplace: Boolean = false
        ) {
            if (fragmentManager != null
                && context != null
            ) {
                // The canonical class name is the tag, so getFragmentByTag with the same name
                // finds the last fragment added under it.
                val fragmentTagName = fragment.javaClass.canonicalName
                // The same no-op transition object is set on all four slots, so neither fragment
                // animates when the transaction runs.
                val t =
                    TransitionInflater.from(context).inflateTransition(android.R.transition.no_transition)
                existingFragment?.exitTransition = t
                existingFragment?.enterTransition = t
                fragment.exitTransition = t
                fragment.enterTransition = t
                val beginTransaction = fragmentManager.beginTransaction()
                // Without isReplace, add() is used, so repeated calls can stack instances under
                // the same tag.
                if (isReplace)
                    beginTransaction.replace(
                        viewWhereLayout,
                        fragment,
                        fragmentTagName
                    )
                else
                    beginTransaction.add(
                        viewWhereLayout,
                        fragment,
                        fragmentTagName
                    )
                if (backStack) {
                    // A null name puts an unnamed entry on the back stack, so back navigation can
                    // pop it but it cannot be popped by name.
                    beginTransaction.addToBackStack(null)
                }
                // commit only schedules the transaction, so the fragment is not attached yet when
                // this method returns.
                beginTransaction.commit()
            }
        }

        fun addFragmentFadeTransition(
            fragmentManager: FragmentManager?,
            fragment: Fragment,
            viewWhereLayout: Int,
            backStack: Boolean,
            context: Context?,
            existingFragment: Fragment?
        ) {
            if (fragmentManager != null && context != null) {
                // Each fragment gets the same fade transition for both entering and exiting.
                val t =
                    TransitionInflater.from(context).inflateTransition(android.R.transition.fade)
                existingFragment?.exitTransition = t
                existingFragment?.enterTransition = t
                fragment.exitTransition = t
                fragment.enterTransition = t
                val beginTransaction = fragmentManager.beginTransaction()
                beginTransaction.add(
                    viewWhereLayout,
                    fragment,
                    fragment.javaClass.canonicalName
                )
                if (backStack) {
                    beginTransaction.addToBackStack(null)
                }
                beginTransaction.commit()
            }
        }

        fun addFragmentTransitionLeftRightSlide(
            fragmentManager: FragmentManager?,
            fragment: Fragment,
            viewWhereLayout: Int,
            backStack: Boolean,
            context: Context?,
            existingFragment: Fragment?
        ) {
            if (fragmentManager != null && context != null) {
                // Only the outgoing fragment's exit and the new fragment's enter are set. Their
                // other transitions keep whatever they had.
                existingFragment?.exitTransition =
                    TransitionInflater.from(context).inflateTransition(android.R.transition.slide_left)
                fragment.enterTransition =
                    TransitionInflater.from(context).inflateTransition(android.R.transition.slide_right)

                val beginTransaction = fragmentManager.beginTransaction()
                beginTransaction.add(
                    viewWhereLayout,
                    fragment,
                    fragment.javaClass.canonicalName
                )
                if (backStack) {
                    // The back stack entry is named with the binary class name, while the tag
                    // above uses the canonical name. For nested classes the two differ by "$"
                    // versus ".".
                    beginTransaction.addToBackStack(fragment.javaClass.name)
                }
                beginTransaction.commit()
            }
        }

        fun addFragmentTransitionTopBottomSlide(
            fragmentManager: FragmentManager?,
            fragment: Fragment,
            viewWhereLayout: Int,
            backStack: Boolean,
            context: Context?,
            existingFragment: Fragment?
        ) {
            if (fragmentManager != null && context != null) {
                // The outgoing fragment slides out through the top and the new one slides in from
                // the bottom.
                existingFragment?.exitTransition =
                    TransitionInflater.from(context).inflateTransition(android.R.transition.slide_top)
                fragment.enterTransition =
                    TransitionInflater.from(context).inflateTransition(android.R.transition.slide_bottom)

                val beginTransaction = fragmentManager.beginTransaction()
                beginTransaction.add(
                    viewWhereLayout,
                    fragment,
                    fragment.javaClass.canonicalName
                )
                if (backStack) {
                    beginTransaction.addToBackStack(null)
                }
                beginTransaction.commit()
            }
        }

        /**
         * The listener stays registered on root's observer until the caller removes the one returned.
         */
        fun addKeyboardBehaviorListener(root: View, keyboardVisibilityCallback: KeyboardVisibilityCallback): ViewTreeObserver.OnGlobalLayoutListener {
            val listener = KeyboardVisibilityListener(
                root,
                keyboardVisibilityCallback
            )
            // The listener is registered on the root's tree observer, so it is called on every
            // global layout pass of that hierarchy.
            root.viewTreeObserver.addOnGlobalLayoutListener(listener)
            return listener
        }

        /**
         * Only the first character is upper-cased with the default locale, so "hello" becomes
         * "Hello" and an empty string is returned as is.
         */
        fun capitalizeFirstLetter(origin: String): String =
            if (origin.isEmpty()) origin
            else origin.substring(0, 1)
                .uppercase(Locale.getDefault())
                .plus(origin.substring(1))

        fun find(text: String, pattern: String): Range {
            val matcher = Pattern.compile(pattern).matcher(text)
            var start = 0
            var end = 0
            // Each match overwrites the previous one, so the range of the last match is returned.
            // With no match it is Range(0, 0).
            while (matcher.find()) {
                try {
                    start = matcher.start()
                    end = matcher.end()
                } catch (e: IllegalStateException) {
                    biltLogger.e(e)
                }
            }

            return Range(start, end)
        }

        fun getDisplayWidth(context: Context): Int {
            // Unlike the instance version, this cast throws if the service is not a WindowManager.
            val density = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            density.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }

        fun getFormatNumberString(str: String): String {
            // Only in a right-to-left locale and only when the string already holds an
            // Arabic-Indic digit does the text get reformatted. Everything else is returned
            // unchanged.
            return if (isRightToLeftDirection()) {
                val arabicStr = arrayListOf("٠", "١", "٢", "٣", "٤", "٥", "٦", "٧", "٨", "٩")
                if (arabicStr.any { e ->
                        str.contains(e)
                    })
                    getLocalizedDigits(str)
                else str
            } else str
        }

        private fun getLocalizedDigits(number: String): String {
            val format = NumberFormat.getInstance(Locale.getDefault())
            val sb = StringBuilder(number.length)
            for (i in number.indices) {
                val part = number[i]
                // Each digit is formatted by its decimal value, so '7' is printed with the
                // locale's numeral for 7.
                if (Character.isDigit(part)) sb.append(format.format(Character.digit(part, 10).toLong())) else sb.append(part)
            }
            return sb.toString()
        }

        /**
         * find fragment in activity's fragment manager by [tag]
         */
        fun getFragmentByTag(fragmentManager: FragmentManager?, tag: String?): Fragment? {
            // A null manager gives null, as does a tag with no fragment.
            fragmentManager?.let {
                val currentFragment = it.findFragmentByTag(tag)
                return currentFragment
            }
            return null
        }

        fun hideKeyboard(activity: FragmentActivity?) {
            // Without a focused view there is no window token to pass, so nothing is done.
            if (activity != null && activity.currentFocus != null) {
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
            }
        }

        fun isConnectionAvailable(context: Context?): Boolean {
            val activeNetworkInfo =
                (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo
            // A null context, a missing service or no active network all count as not connected.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

        // layout direction 1 is right-to-left
        fun isRightToLeftDirection(): Boolean =
            androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1

        fun isSupportedLanguage(resources: Resources): Boolean {
            // Only the language part of the configuration locale is compared, so "pt" matches for
            // both Brazilian and European Portuguese.
            val language = resources.configuration.locale.language
            return if (language != null) {
                when (language) {
                    "ar",
                    "de",
                    "en",
                    "es",
                    "fr",
                    "it",
                    "ja",
                    "pl",
                    "pt",
                    "ru",
                    "sv",
                    "uk",
                    "es_MX",
                    "fr_CA",
                    "pt_BR",
                    "pt_PT" -> true
                    else -> false
                }
            } else false
        }

        // Modify the YouTube URL to embed format
        fun modifyYouTubeUrl(url: String): String {
            val ab_channel_split = "&ab_channel="

            // Everything from "&ab_channel=" on is cut off before the rewrite.
            val temp = if (url.contains(ab_channel_split))
                url.substring(0, url.indexOf(ab_channel_split)) else url

            // "watch?v=abc&ab_channel=X" becomes "embed/abc", and "youtu.be/abc" becomes
            // "youtube.com/embed/abc". Strings that already use the embed form pass through
            // unchanged.
            return temp.replace("youtu.be/", "youtube.com/embed/")
                .replace("watch?v=", "embed/")
        }

        fun setAutoSizeTextViewConfiguration(
            view: TextView,
            minTextSize: Int,
            maxTextSize: Int,
            granularity: Int
        ) {
            // All three sizes are taken as sp. The text then scales between min and max in steps
            // of the granularity to fit the view.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                view,
                minTextSize,
                maxTextSize,
                granularity,
                TypedValue.COMPLEX_UNIT_SP
            )
        }

        /**
         * open a dialog
         * @param fragmentManager is the instance of manger of the parent fragment
         * @param dialog is the instance of the dialog to be opened
         */
        fun showDialogFragment(fragmentManager: FragmentManager?, dialog: DialogFragment) {
            if (fragmentManager == null) return
            // The dialog is tagged with its canonical class name, so getFragmentByTag with that
            // name finds it.
            dialog.show(fragmentManager, dialog.javaClass.canonicalName)
        }

        /**
         * Hide keyboard
         * @param view
         */
        fun hideKeyboard(view: View?) {
            if (view == null) return

            val inputManager =
                view.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
