/*
 * Moves a ProgressBar's progress linearly from fromValue to toValue as the animation's
 * interpolated time advances.
 */
package app.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public final class ProgressAnimation extends Animation {
   public final ProgressBar progressBar;
   public final float fromValue;
   public final float toValue;

   public ProgressAnimation(@NonNull ProgressBar progressBar, final float fromValue, final float toValue) {
      super();
      this.progressBar = progressBar;
      this.fromValue = fromValue;
      this.toValue = toValue;
   }

   @Override
   public void applyTransformation(float interpolatedTime, Transformation transformation) {
      super.applyTransformation(interpolatedTime, transformation);
      // Example: from 20 to 80 at time 0.5 gives 50; the int cast truncates, so 50.9 shows as 50.
      final float value = fromValue + (interpolatedTime * (toValue - fromValue));
      progressBar.setProgress((int) value);
   }
}
