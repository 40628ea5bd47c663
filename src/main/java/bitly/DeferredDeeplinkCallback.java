/*
 * Called after a deferred-deeplink request ends without an exception; it schedules the next check
 * when the owning task's checkDeeplink flag is set.
 */
package bitly;

import android.content.Context;

public final class DeferredDeeplinkCallback {
   public final DeferredDeeplinkTask task;

   public DeferredDeeplinkCallback(DeferredDeeplinkTask task) {
      this.task = task;
   }

   public final void onPostExecute() {
      DeferredDeeplinkTask owner = this.task;
      if (owner.checkDeeplink) {
         Context context = owner.context;
         int delay = owner.delay;
         // Retry with a doubled delay, starting at one second
         BitlyUtils.scheduleDeferredDeeplink(context, delay == 0 ? 1000 : delay * 2, this.task.checkDeeplink);
      }

   }
}
