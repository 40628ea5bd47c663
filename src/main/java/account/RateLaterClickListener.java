package account;

import android.content.DialogInterface;

import app.accessories4.BiltPreferences;
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker;
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl;

/**
 * The rating dialog's "Later" button (the R8 class com.facebook.login.b_2 with mode 2 held it): tracks the click and
 * asks again after the short delay.
 */
public final class RateLaterClickListener implements DialogInterface.OnClickListener {
    public final RatingDialogHelper helper;

    public RateLaterClickListener(RatingDialogHelper ratingDialogHelper) {
        this.helper = ratingDialogHelper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((FirebaseAnalyticsTracker) helper.firebaseTracker.getValue()).trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.RATING_LATER_CLICKED);
        ((BiltPreferences) helper.rateItPreferences.getValue()).saveLaterDelayToPostponedDay();
    }
}
