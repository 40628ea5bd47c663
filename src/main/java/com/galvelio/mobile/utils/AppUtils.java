/*
 * Device and app helpers. They cover screen, window and card sizing, dp conversion, orientation,
 * device and app identifiers, and user-agent strings. They also handle logo text styling in a
 * TextView, the soft keyboard, and copying or deleting directories. Several methods reset or
 * toggle stored UI state for onboarding, the overview page and coaching marks.
 */
package com.galvelio.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

public interface AppUtils {
	/**
	 * Returns an int array, not one width. The array layout is set by the implementation.
	 */
	int[] getDynamicWidthCardItem(Context context);
	int[] getDynamicWidthCardItemInLayoutManager(Context context);
	boolean isTablet();
	/**
	 * Takes a dp value and returns pixels as a float, so callers round when they need whole
	 * pixels.
	 */
	float convertDpToPixel(float dp);
	void changeOrientation(FragmentActivity activity, int type);
	void resetOnBoardingState();
	String getLocaleForSpeech(String locale);
	Intent openProductDetails(Context context, String udid, String productName);
	String getDeviceModel();
	String getAppVersion();
	String getUDID();
	String getUIID();
	int getWindowWidth(Activity activity);
	int getDisplayHeight();
	int getDisplayWidth();
	/**
	 * The two ints are color values: one for plain text and one for the highlighted logo part.
	 */
	void replaceStrLogoOnBILTLogo(final TextView tvOnTheMessage, final String logoName, final int selectedTextColor, final int highlightedTextColor);
	String getUserAgent();
	String getAllTokenSHA();
	String getBiltUserAgent();
	void setOverviewPageState(boolean state);
	void resetOverviewPageState();
	boolean isShowOverviewPage();
	/**
	 * The boolean reports whether the delete succeeded.
	 */
	boolean deleteDirectory(File path);
	void copyDirectory(File sourceLocation, File targetLocation);
	void showKeyboard(Context context, EditText myEditText);
	void resetProductDetailsCoachingMarksState();
	void resetPlayerCoachingMarksState();
	void clearInstance();
}
