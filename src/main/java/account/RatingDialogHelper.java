/*
 * Builds and shows the rate-the-app dialog and wires its buttons to RateItNowClickListener and
 * RateLaterClickListener. It passes itself to them so those listeners can reach its tracker and
 * preferences. Both dependencies are Lazy values built with Koin's default lazy mode from provider
 * objects that receive this helper, so neither exists until its first getValue.
 */
package account;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import com.galvelio.mobile.R;
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker;
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

public final class RatingDialogHelper implements KoinComponent {
    public final Lazy firebaseTracker;

    public final Lazy rateItPreferences;

    public RatingDialogHelper() {
        KoinPlatformTools koinPlatformTools = KoinPlatformTools.INSTANCE;
        firebaseTracker = LazyKt.lazy(koinPlatformTools.defaultLazyMode(), new FirebaseTrackerProvider(this, null, null));
        rateItPreferences = LazyKt.lazy(koinPlatformTools.defaultLazyMode(), new AccountServiceProvider(this, null, null));
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public void invoke(Context context) {
        ((FirebaseAnalyticsTracker) firebaseTracker.getValue()).trackScreen(FirebaseAnalyticsTrackerImpl.Screen.FIRST_RATING);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.dialog_rate_us_title);
        builder.setMessage(R.string.dialog_rate_us_body);
        // Back presses and outside taps cannot close the dialog, so the user leaves it through one
        // of its two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.dialog_rate_us_rate, new RateItNowClickListener(this, context));
        builder.setNeutralButton(R.string.dialog_rate_us_later, new RateLaterClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        // The font and the message view are read after show(), because the dialog's content views
        // are created when it is shown. If the font or the view is missing, the default typeface
        // stays.
        Typeface font = ResourcesCompat.getFont(context, R.font.open_sans);
        if (font != null) {
            TextView textView = (TextView) dialog.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setTypeface(font);
            }
        }
    }
}
