/*
 * Marks that a deferred-deeplink check is due and schedules the first one with no delay, passing
 * along whether correlation created anything. initialize calls it with false when correlation is
 * skipped.
 */
package bitly;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class CorrelationCompleteHandler {
  public final Context context;

  public CorrelationCompleteHandler(Context context) {
    this.context = context;
  }

  public final void onCorrelate(boolean created) {
    Context context = this.context;
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    prefs.edit().putBoolean("bitly.should.check.deeplink", true).apply();
    BitlyUtils.scheduleDeferredDeeplink(context, 0, created);
  }
}
