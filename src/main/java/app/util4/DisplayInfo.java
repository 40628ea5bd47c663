/*
 * Reports the screen density as a bucket label and the display's pixel size as a "WIDTHxHEIGHT"
 * string, both read through a Context.
 */
package app.util4;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class DisplayInfo {
    public static final DisplayInfo INSTANCE = new DisplayInfo();

    /**
     * Only exact bucket values map to labels. 400 dpi lies between XHIGH (320) and XXHIGH (480)
     * and is returned as "400", while 560 or 640 falls above XXHIGH and returns "XXXHDPI".
     */
    public final String getDensity(Context context) {
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                return "LDPI";
            case DisplayMetrics.DENSITY_MEDIUM:
                return "MDPI";
            case DisplayMetrics.DENSITY_TV:
                return "TVDPI";
            case DisplayMetrics.DENSITY_HIGH:
                return "HDPI";
            case DisplayMetrics.DENSITY_XHIGH:
                return "XHDPI";
            case DisplayMetrics.DENSITY_XXHIGH:
                return "XXHDPI";
            default:
                return densityDpi > DisplayMetrics.DENSITY_XXHIGH ? "XXXHDPI" : String.valueOf(densityDpi);
        }
    }

    public final String getResolution(Context context) {
        // "window" is the WINDOW_SERVICE name, and the cast relies on the Context providing that
        // service.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Width and height follow the current orientation, so a screen reported as 1080x2340 in
        // portrait reports 2340x1080 in landscape.
        return displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
    }
}
