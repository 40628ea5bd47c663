/*
 * Binds the content block shared by the search cards. ItemSpSearchBinding and
 * ItemSpSearchExpandedBinding each find a mainContent view and hand it to bind here, which
 * resolves eight child views and returns them with the block's root. There is no inflate method,
 * so this type only binds views already inflated inside another layout. The lookups run in field
 * order, and the first absent id stops the chain and is reported by resource name through
 * ErrorReporter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.galvelio.mobile.components.BILTLoader;
import com.galvelio.mobile.components.ChangeableImageView;

import app.ui.binding.ErrorReporter;

public final class ItemSpSearchContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BILTLoader itemSpSearchBiltLoader;

  @NonNull
  public final ChangeableImageView itemSpSearchBiltLoaderSample;

  @NonNull
  public final ImageView itemSpSearchImage;

  @NonNull
  public final TextView itemSpSearchName;

  @NonNull
  public final ProgressBar itemSpSearchProcedureCounter;

  @NonNull
  public final ProgressBar itemSpSearchProgress;

  @NonNull
  public final TextView itemSpSearchStatusText;

  @NonNull
  public final TextView modelIntegrationId;

  /**
   * The arguments follow the field order, and bind passes them in that same order.
   */
  public ItemSpSearchContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BILTLoader itemSpSearchBiltLoader,
      @NonNull ChangeableImageView itemSpSearchBiltLoaderSample,
      @NonNull ImageView itemSpSearchImage, @NonNull TextView itemSpSearchName,
      @NonNull ProgressBar itemSpSearchProcedureCounter, @NonNull ProgressBar itemSpSearchProgress,
      @NonNull TextView itemSpSearchStatusText, @NonNull TextView modelIntegrationId) {
    this.rootView = rootView;
    this.itemSpSearchBiltLoader = itemSpSearchBiltLoader;
    this.itemSpSearchBiltLoaderSample = itemSpSearchBiltLoaderSample;
    this.itemSpSearchImage = itemSpSearchImage;
    this.itemSpSearchName = itemSpSearchName;
    this.itemSpSearchProcedureCounter = itemSpSearchProcedureCounter;
    this.itemSpSearchProgress = itemSpSearchProgress;
    this.itemSpSearchStatusText = itemSpSearchStatusText;
    this.modelIntegrationId = modelIntegrationId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpSearchContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chain stops at the first miss. If itemSpSearchImage and modelIntegrationId are both
      // missing, it breaks at itemSpSearchImage with id set to it, and modelIntegrationId is never
      // checked.
      id = R.id.itemSpSearchBiltLoader;
      BILTLoader itemSpSearchBiltLoader = ViewBindings.findChildViewById(rootView, id);
      if (itemSpSearchBiltLoader == null) {
        break missingId;
      }

      id = R.id.itemSpSearchBiltLoaderSample;
      ChangeableImageView itemSpSearchBiltLoaderSample = ViewBindings.findChildViewById(rootView, id);
      if (itemSpSearchBiltLoaderSample == null) {
        break missingId;
      }

      id = R.id.itemSpSearchImage;
      ImageView itemSpSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSpSearchImage == null) {
        break missingId;
      }

      id = R.id.itemSpSearchName;
      TextView itemSpSearchName = ViewBindings.findChildViewById(rootView, id);
      if (itemSpSearchName == null) {
        break missingId;
      }

      // itemSpSearchProcedureCounter and itemSpSearchProgress are both ProgressBar. Exchanging
      // their ids or constructor arguments would still compile and would silently swap the two
      // bars.
      id = R.id.itemSpSearchProcedureCounter;
      ProgressBar itemSpSearchProcedureCounter = ViewBindings.findChildViewById(rootView, id);
      if (itemSpSearchProcedureCounter == null) {
        break missingId;
      }

      id = R.id.itemSpSearchProgress;
      ProgressBar itemSpSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemSpSearchProgress == null) {
        break missingId;
      }

      // The status text, name and modelIntegrationId are all TextView, so their constructor
      // positions must be kept in step with the fields by hand.
      id = R.id.itemSpSearchStatusText;
      TextView itemSpSearchStatusText = ViewBindings.findChildViewById(rootView, id);
      if (itemSpSearchStatusText == null) {
        break missingId;
      }

      id = R.id.modelIntegrationId;
      TextView modelIntegrationId = ViewBindings.findChildViewById(rootView, id);
      if (modelIntegrationId == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-id report.
      return new ItemSpSearchContentBinding((ConstraintLayout) rootView, itemSpSearchBiltLoader,
          itemSpSearchBiltLoaderSample, itemSpSearchImage, itemSpSearchName,
          itemSpSearchProcedureCounter, itemSpSearchProgress, itemSpSearchStatusText,
          modelIntegrationId);
    }
    // The message uses the resource entry name of id, which is the last id assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
