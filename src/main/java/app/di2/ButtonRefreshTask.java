/*
 * TimerTask that, on each timer run, posts triggerRefresh onto the DownloadButton's Handler so the
 * refresh runs on that handler's thread rather than the timer thread. If the button has no
 * Handler, the run is skipped.
 */
package app.di2;

import android.os.Handler;

import com.galvelio.mobile.components.DownloadButton;

import java.util.TimerTask;

public final class ButtonRefreshTask extends TimerTask {
   public final DownloadButton button;

   public ButtonRefreshTask(DownloadButton button) {
      super();
      this.button = button;
   }

   @Override
   public void run() {
      final Handler handler = this.button.getHandler();
      if(handler != null) {
         handler.post((Runnable)(new Runnable() {
            public final void run() {
               button.triggerRefresh();
            }
         }));
      }

   }
}
