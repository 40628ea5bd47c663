package app.ui.listeners;

import android.view.View;

import com.galvelio.mobile.utils.ExtensionsKt;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Shows the view while an image loads and hides it on both failure and success. T is the loaded
 * resource type (a Drawable for the usual Glide loads).
 */
public final class ImageLoadVisibilityListener<T> implements RequestListener<T> {
   public final View view;

   public ImageLoadVisibilityListener(View view) {
      super();
      this.view = view;
      ExtensionsKt.makeVisible(view);
   }

   @Override
   public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
      ExtensionsKt.makeGone(this.view);
      // Returning false lets the request go on with its own error or result handling.
      return false;
   }

   @Override
   public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
      ExtensionsKt.makeGone(this.view);
      return false;
   }
}
