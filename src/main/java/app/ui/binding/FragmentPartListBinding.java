/*
 * Binds the part-list layout's views into typed final fields so a fragment can reach them without
 * repeated lookups. inflate builds the layout and hands the root to bind. bind finds each child by
 * ID and builds the binding only when every required view is present; otherwise it reports the
 * first missing ID and returns null. getRoot exposes the root so the fragment can return it as its
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.OpenSansAppCompatTextView;

import app.ui.binding.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentPartListBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView closePartsIcon;

  public final ImageView phoneCallIcon;

  public final ProgressBar progressBar;

  public final RecyclerView partsRecyclerView;

  public final OpenSansAppCompatTextView noPartsText;

  public FragmentPartListBinding(ConstraintLayout rootView,
      ImageView closePartsIcon, ImageView phoneCallIcon,
      ProgressBar progressBar, RecyclerView partsRecyclerView,
      OpenSansAppCompatTextView noPartsText) {
    this.rootView = rootView;
    this.closePartsIcon = closePartsIcon;
    this.phoneCallIcon = phoneCallIcon;
    this.progressBar = progressBar;
    this.partsRecyclerView = partsRecyclerView;
    this.noPartsText = noPartsText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so the returned view is the layout root rather than the
   * parent, then adds it to parent by hand when asked; parent must be non-null in that case.
   */
  public static FragmentPartListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_part_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and keeps the current lookup's ID in id, so breaking out of the
   * labeled block leaves id naming the first missing required view. The root must be a
   * ConstraintLayout, since it is cast unchecked when the result is built.
   */
  public static FragmentPartListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivCloseParts;
      ImageView closePartsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closePartsIcon == null) {
        break missingId;
      }

      id = R.id.ivPhoneCall;
      ImageView phoneCallIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneCallIcon == null) {
        break missingId;
      }

      // The progress bar is optional, so it is not checked for null
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);

      id = R.id.rvPartsList;
      RecyclerView partsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (partsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoPartsIncluded;
      OpenSansAppCompatTextView noPartsText =
          (OpenSansAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noPartsText == null) {
        break missingId;
      }

      return new FragmentPartListBinding((ConstraintLayout) rootView, closePartsIcon, phoneCallIcon,
          progressBar, partsRecyclerView, noPartsText);
    }
    // Reached only through a break; the missing ID's resource name goes into the report, and
    // callers get null instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
