package app.ui.listeners;

import android.view.View;

import com.galvelio.mobile.utils.ExtensionsKt;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Shows the view while an image loads and hides it on both failure and success.
 */
public final class ImageLoadVisibilityListener implements RequestListener {
   public final View view;

   public ImageLoadVisibilityListener(View view) {
      super();
      this.view = view;
      ExtensionsKt.makeVisible(view);
   }

   @Override
   public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
      ExtensionsKt.makeGone(this.view);
      // Returning false lets the request go on with its own error or result handling.
      return false;
   }

   @Override
   public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
      ExtensionsKt.makeGone(this.view);
      return false;
   }
}
