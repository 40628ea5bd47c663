/*
 * Delegates to Android's TextUtils to find a locale's layout direction.
 */
package text.bidi;

import android.text.TextUtils;

import java.util.Locale;

public abstract class LayoutDirectionUtil {
	
	public static int getLayoutDirectionFromLocale(Locale locale) {
		
		return TextUtils.getLayoutDirectionFromLocale(locale);
	}
}
