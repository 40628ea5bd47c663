package app.util4;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class DisplayInfo {
    public static final DisplayInfo INSTANCE = new DisplayInfo();

    /**
     * Maps standard densityDpi buckets to names. Any value above 480 is XXXHDPI, and other
     * unlisted values such as 280 come back as the bare number.
     */
    public final String getDensity(Context context) {
        int i = context.getResources().getDisplayMetrics().densityDpi;
        switch (i) {
            case 120:
                return "LDPI";
            case 160:
                return "MDPI";
            case 213:
                return "TVDPI";
            case 240:
                return "HDPI";
            case 320:
                return "XHDPI";
            case 480:
                return "XXHDPI";
            default:
                return i > 480 ? "XXXHDPI" : String.valueOf(i);
        }
    }

    public final String getResolution(Context context) {
        // "window" is the window service name.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Width comes first, for example "1080x2220".
        return displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
    }
}
