/*
 * Positive-button handler of the rating dialog. It records the click, then saves the postponed
 * rating delay through the helper's preferences, then opens the app's store listing. Both helper
 * values are Lazy and resolve on their first getValue.
 */
package account;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.accessories4.AccessoriesPreferences;
import app.accessories4.BiltPreferences;
import com.galvelio.mobile.R;
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker;
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl;

public final class RateItNowClickListener implements DialogInterface.OnClickListener {
    public final RatingDialogHelper helper;
    public final Context context;

    public RateItNowClickListener(RatingDialogHelper ratingDialogHelper, Context context) {
        this.helper = ratingDialogHelper;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and which arguments are not read, so every press runs the same steps.
        Context context = this.context;
        RatingDialogHelper ratingDialogHelper = helper;
        ((FirebaseAnalyticsTracker) ratingDialogHelper.firebaseTracker.getValue()).trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.RATING_RATE_IT_NOW_CLICKED);
        ((BiltPreferences) (AccessoriesPreferences) ratingDialogHelper.rateItPreferences.getValue()).saveRateItDelayToPostponedDay();
        try {
            // The link is the google_play_app_url string with the package name appended; for
            // example, base X and package a.b give Xa.b.
            Uri parse = Uri.parse(context.getString(R.string.google_play_app_url) + context.getPackageName());
            // If no activity handles this VIEW intent, ActivityNotFoundException sends control to
            // the web URL, which is built the same way.
            context.startActivity(new Intent("android.intent.action.VIEW", parse));
        } catch (ActivityNotFoundException unused) {
            // Play Store app is missing, fall back to the web page
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.google_play_web_url) + context.getPackageName())));
        }
    }
}
