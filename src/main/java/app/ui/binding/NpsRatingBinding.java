/*
 * Checks that the NPS rating layout holds six expected child views, and keeps only the
 * middle-value label and the Slider. There is no inflate here, so callers pass a root that is
 * already inflated and must be a ConstraintLayout. Lookups run in a fixed order inside a labeled
 * block, and the first view not found breaks out with id still set to its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.google.android.material.slider.Slider;

import app.ui.binding.ErrorReporter;

public final class NpsRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView middleValue;

  @NonNull
  public final Slider seekBar;

  public NpsRatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView middleValue,
      @NonNull Slider seekBar) {
    this.rootView = rootView;
    this.middleValue = middleValue;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsRatingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      // The end, likely, not-likely and start labels are looked up only to require that they
      // exist; they are not stored.
      id = R.id.endValueSeekbar;
      TextView endValueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (endValueSeekbar == null) {
        break missingId;
      }

      id = R.id.likelySeekbar;
      TextView likelySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (likelySeekbar == null) {
        break missingId;
      }

      id = R.id.middleValueSeekBar;
      TextView middleValue = ViewBindings.findChildViewById(rootView, id);
      if (middleValue == null) {
        break missingId;
      }

      id = R.id.notLikelySeekbar;
      TextView notLikelySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (notLikelySeekbar == null) {
        break missingId;
      }

      id = R.id.seekBarNps;
      Slider seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.startValueSeekBar;
      TextView startValueSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (startValueSeekBar == null) {
        break missingId;
      }

      return new NpsRatingBinding((ConstraintLayout) rootView, middleValue, seekBar);
    }
    // getResourceName turns the numeric id into its full resource name for the report. For
    // example, if seekBarNps is missing, the fifth lookup breaks and that name is reported, and
    // startValueSeekBar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
