/*
 * Hides the header's progress bar once an image load ends, whether it fails or delivers a bitmap,
 * through the binding it was built with. Both callbacks return false.
 */
package app.registration;

import android.graphics.Bitmap;
import android.widget.ProgressBar;

import app.ui.binding.FragmentRegistrationBinding;
import app.ui.binding.ProductHeaderBinding;
import com.galvelio.mobile.utils.ExtensionsKt;

public final class ProgressHidingListener implements fk.e_2 {
  public final FragmentRegistrationBinding owner;

  public ProgressHidingListener(FragmentRegistrationBinding owner) {
    this.owner = owner;
  }

  @Override
  public boolean onLoadFailed(pj.p0_2 modelSource, Object model,
                              gk.j_2 target, boolean isFirstResource) {
    target.getClass();

    // The header binding or its progress bar may be absent; if either is null, the view is left
    // untouched.
    ProductHeaderBinding header = owner.header;
    if (header != null) {
      ProgressBar progressBar = header.progressBar;
      if (progressBar != null) {
        ProgressBar bar = ExtensionsKt.makeGone(progressBar);
      }
    }

    return false;
  }

  public boolean onResourceReady(Bitmap resource, Object model, gk.j_2 target,
                                 nj.a_2 origin, boolean isFirstResource) {
    // These getClass calls throw NullPointerException on a null resource, model or origin before
    // anything is hidden.
    resource.getClass();
    model.getClass();
    origin.getClass();

    ProductHeaderBinding header = owner.header;
    if (header != null) {
      ProgressBar progressBar = header.progressBar;
      if (progressBar != null) {
        ProgressBar bar = ExtensionsKt.makeGone(progressBar);
      }
    }

    return false;
  }

  @Override
  public boolean onResourceReady(Object resource, Object model, gk.j_2 target,
                                 nj.a_2 origin, boolean isFirstResource) {
    // Casts the untyped resource to Bitmap, so any other resource type throws ClassCastException.
    return onResourceReady((Bitmap) resource, model, target, origin, isFirstResource);
  }
}
