/*
 * Passes deferred-deeplink results on to the app's listener.
 */
package bitly;

import android.text.TextUtils;

public final class ForwardingListener implements BitlyListener {
  public final DeferredDeeplinkTask owner;

  public ForwardingListener(DeferredDeeplinkTask owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(BitlyError error) {
    BitlyListener listener = BitlyClient.instance.listener;
    if (listener != null) {
        listener.onError(error);
    }

  }

  @Override
  public final void onResponse(BitlyResponse resp) {
    // A response without a URL is ignored. One with a URL is forwarded and clears the flag that
    // CorrelationCompleteHandler set, whether or not an app listener exists.
    if (!TextUtils.isEmpty(resp.getUrl())) {
      BitlyListener listener = BitlyClient.instance.listener;
      if (listener != null) {
        listener.onResponse(resp);
      }

      DeferredDeeplinkTask task = owner;
      task.prefs.edit().putBoolean("bitly.should.check.deeplink", false).apply();
    }

  }

}
