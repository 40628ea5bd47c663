/*
 * Calls start on the held VideoView every time the player signals that playback finished. This
 * makes the welcome video play again from the start, in a loop.
 */
package app.settings;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.galvelio.mobile.activities.smart.WelcomeScreenActivity;

public final class WelcomeVideoListener implements MediaPlayer.OnCompletionListener {
   public final VideoView videoView;

   public WelcomeVideoListener(VideoView videoView) {
      this.videoView = videoView;
   }

   @Override
   public final void onCompletion(MediaPlayer player) {
      int startPosition = WelcomeScreenActivity.startPosition;
      this.videoView.start();
   }
}
