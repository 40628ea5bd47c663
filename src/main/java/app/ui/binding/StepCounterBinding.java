/*
 * Binds the step counter layout, keeping its progress bar, step value text and description text.
 * inflate builds R.layout.step_counter and calls bind. bind requires four children in order,
 * including the stepsCircle image, which it checks but does not store. A missing child stops the
 * search, and its resource name is sent to ErrorReporter.report.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class StepCounterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView stepValue;

  /**
   * Bound to the view with id tvDescriptionSteps, not to an id named description.
   */
  @NonNull
  public final TextView description;

  public StepCounterBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView stepValue, @NonNull TextView description) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.stepValue = stepValue;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; it receives the view through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.step_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stepValue;
      TextView stepValue = ViewBindings.findChildViewById(rootView, id);
      if (stepValue == null) {
        break missingId;
      }

      id = R.id.stepsCircle;
      ImageView stepsCircle = ViewBindings.findChildViewById(rootView, id);
      if (stepsCircle == null) {
        break missingId;
      }

      // Last required check. For example, if only this view is absent, the three earlier lookups
      // succeed, id is R.id.tvDescriptionSteps at the break, and that name is reported.
      id = R.id.tvDescriptionSteps;
      TextView tvDescriptionSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSteps == null) {
        break missingId;
      }

      return new StepCounterBinding((ConstraintLayout) rootView, progressBar, stepValue,
          tvDescriptionSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
