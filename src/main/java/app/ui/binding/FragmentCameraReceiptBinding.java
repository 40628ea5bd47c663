package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.AutoFitTextureView;
import com.galvelio.mobile.widget.OpenSansTextView;
import com.jsibbold.zoomage.ZoomageView;

import app.ui.binding.ErrorReporter;

/**
 * Binding for the receipt camera screen: texture preview, zoomable preview image, capture, cancel,
 * retake, save and upload controls.
 */
public final class FragmentCameraReceiptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cancelCamera;

  @NonNull
  public final ZoomageView previewImage;

  @NonNull
  public final OpenSansTextView retake;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OpenSansTextView saveReceipt;

  @NonNull
  public final ImageView takePicture;

  @NonNull
  public final AutoFitTextureView textureView;

  @NonNull
  public final ImageView uploadReceipt;

  public FragmentCameraReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cancelCamera, @NonNull ZoomageView previewImage,
      @NonNull OpenSansTextView retake, @NonNull ConstraintLayout root,
      @NonNull OpenSansTextView saveReceipt, @NonNull ImageView takePicture,
      @NonNull AutoFitTextureView textureView, @NonNull ImageView uploadReceipt) {
    this.rootView = rootView;
    this.cancelCamera = cancelCamera;
    this.previewImage = previewImage;
    this.retake = retake;
    // root and rootView hold the same ConstraintLayout, since bind casts the layout root for both.
    this.root = root;
    this.saveReceipt = saveReceipt;
    this.takePicture = takePicture;
    this.textureView = textureView;
    this.uploadReceipt = uploadReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. Attaching via addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_camera_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraReceiptBinding bind(@NonNull View rootView) {
    // Eight IDs are required, checked in the order below. The first missing one is named in the
    // failure message.
    int id;
    missingId: {
      id = R.id.cancelCamera;
      View cancelCamera = ViewBindings.findChildViewById(rootView, id);
      if (cancelCamera == null) {
        break missingId;
      }

      // controlCamera must be present for binding to succeed, even though no field keeps it.
      id = R.id.controlCamera;
      FrameLayout controlCamera = ViewBindings.findChildViewById(rootView, id);
      if (controlCamera == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ZoomageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.retake;
      OpenSansTextView retake = ViewBindings.findChildViewById(rootView, id);
      if (retake == null) {
        break missingId;
      }

      // The cast comes after four lookups, so a root of another type only fails once cancelCamera
      // through retake have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.saveReceipt;
      OpenSansTextView saveReceipt = ViewBindings.findChildViewById(rootView, id);
      if (saveReceipt == null) {
        break missingId;
      }

      id = R.id.takePicture;
      ImageView takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.textureView;
      AutoFitTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.uploadReceipt;
      ImageView uploadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (uploadReceipt == null) {
        break missingId;
      }

      // rootView is cast again here. This yields the same object already passed as root.
      return new FragmentCameraReceiptBinding((ConstraintLayout) rootView, cancelCamera,
          previewImage, retake, root, saveReceipt, takePicture, textureView, uploadReceipt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
