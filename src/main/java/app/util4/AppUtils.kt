/*
 * Declares, with no behaviour of its own, the calls that callers use for screen orientation,
 * display and window sizes, dp conversion, directory copy and delete, version and user-agent
 * strings, speech locales, a generated id, and saved onboarding, overview-page and coaching-mark
 * flags. What each call returns is left to the implementing class.
 */
package app.util4

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.io.File

/**
 * The device and app-state utilities as this build's callers use them ([DeviceHelper] implements them;
 * com.galvelio.mobile.utils.AppUtils is the older form that AppUtilsImpl implements).
 */
interface AppUtils {
    fun changeOrientation(activity: FragmentActivity, screenOrientation: Int)
    fun convertDpToPixel(px: Float): Float
    fun copyDirectory(sourceLocation: File, targetLocation: File)
    fun deleteDirectory(path: File): Boolean
    /**
     * generateUIID returns Unit, so within this interface the generated value can only be read
     * through getUIID.
     */
    fun generateUIID()
    fun getAppVersion(): String
    fun getBiltUserAgent(): String
    fun getDeviceModel(): String
    fun getDisplayHeight(): Int
    fun getDisplayWidth(): Int
    fun getDynamicWidthCardItemInLayoutManager(activityContext: Context, isCarousel: Boolean): IntArray
    fun getLocaleForSpeech(locale: String): String
    fun getUIID(): String
    fun getUserAgent(platform: String): String
    fun getWindowWidth(activity: Activity): Int
    fun isShowOverviewPage(): Boolean
    fun replaceStrLogoOnBILTLogo(activityTxt: TextView, txt: String, divider: Int, srcAsId: Int)
    fun resetOnBoardingState()
    fun resetOverviewPageState()
    fun resetPlayerCoachingMarksState()
    fun resetProductDetailsCoachingMarksState()
    fun setOverviewPageState(state: Boolean)
}
