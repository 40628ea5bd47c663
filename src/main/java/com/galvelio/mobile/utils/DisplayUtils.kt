/*
 * Describes the current screen as text: a density bucket name taken from the resources'
 * densityDpi, and a pixel size taken from the default display.
 */
package com.galvelio.mobile.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object DisplayUtils {

    /**
     * Unlisted values at or below XXHIGH, such as 260, are returned as the bare number "260".
     */
    fun getDensity(context: Context): String =
            when (val densityDpi = context.resources.displayMetrics.densityDpi) {
                DisplayMetrics.DENSITY_LOW -> "LDPI"
                DisplayMetrics.DENSITY_MEDIUM -> "MDPI"
                DisplayMetrics.DENSITY_HIGH -> "HDPI"
                DisplayMetrics.DENSITY_TV -> "TVDPI"
                DisplayMetrics.DENSITY_XHIGH -> "XHDPI"
                DisplayMetrics.DENSITY_XXHIGH -> "XXHDPI"
                // Anything denser than XXHDPI is reported as XXXHDPI
                else -> if (densityDpi > DisplayMetrics.DENSITY_XXHIGH) "XXXHDPI" else densityDpi.toString()
            }

    fun getResolution(context: Context): String {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        // The metrics object is filled in place, giving "widthxheight" in pixels, e.g.
        // "1080x2340".
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
    }
}
