/*
 * Forgot-password presenter that only reports a screen view through the injected tracker.
 */
package account;

import analytics5.AnalyticTracker;
import analytics5.BehaviorAnalyticsTracker;
import com.galvelio.mobile.screen.presenter.BasePresenter;

public final class ForgotPasswordPresenter extends BasePresenter {
    public final AnalyticTracker tracker;

    public ForgotPasswordPresenter(AnalyticTracker analyticTracker) {
        super();
        tracker = analyticTracker;
    }

    /**
     * The tracker must be a BehaviorAnalyticsTracker, or the cast throws ClassCastException.
     */
    public final void trackScreen() {
        ((BehaviorAnalyticsTracker) tracker).trackScreen("Forgot Password");
    }
}
