/* Stand-in for the Adjust SDK (an analytics service the registry does not serve): not rebuilt; it keeps only what the app's callers read, sends and records nothing. */
package com.adjust.sdk;

public interface OnSessionTrackingFailedListener {
    void onFinishedSessionTrackingFailed(AdjustSessionFailure failureResponseData);
}
