/*
 * Glide target that shows an AnimationDrawable in a ChangeableImageView. Each time an image
 * finishes loading, it is appended to the animation as a 1500 ms frame and playback is restarted.
 * Clearing the load puts the placeholder back in the view.
 */
package app.di2;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.galvelio.mobile.components.ChangeableImageView;
import com.bumptech.glide.request.transition.Transition;

public final class AnimatedDrawableTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
   public final ChangeableImageView view;
   public final AnimationDrawable animation;

   public AnimatedDrawableTarget(ChangeableImageView view, AnimationDrawable animation) {
      super();
      this.view = view;
      this.animation = animation;
   }

   @Override
   public void onLoadCleared(Drawable placeholder) {
      this.view.setImageDrawable(placeholder);
   }

   public void onResourceReady(Drawable resource, Transition transition) {
      this.view.setImageDrawable((Drawable)this.animation);
      // Stopped first so that start() below restarts playback with the new frame included.
      if(this.animation.isRunning()) {
         this.animation.stop();
      }

      // Append the loaded image as a frame shown for 1500 ms
      this.animation.addFrame(resource, 1500);
      this.animation.start();
   }
}
