/*
 * Binds the sp_document_activity layout, a LinearLayout root holding an included header and a
 * WebView. bind finds the header's root view by ID and hands it to ToolbarBinding.bind so the
 * header arrives as a nested binding, then finds the WebView. If either ID is missing, that ID is
 * passed to ErrorReporter.report and null is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;

import app.ui.binding.ErrorReporter;

public final class DocumentActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding includeHeader;

  @NonNull
  public final WebView webView;

  public DocumentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding includeHeader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root is inflated without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sp_document_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The nested binding is built before the WebView check, so it is created even when binding
      // later fails on webView.
      ToolbarBinding includeHeader1 = ToolbarBinding.bind(includeHeader);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DocumentActivityBinding((LinearLayout) rootView, includeHeader1, webView);
    }
    // id names whichever of includeHeader or webView was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
