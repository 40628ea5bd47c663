/*
 * Binds the tokens screen: an add-token text view, a search bar header, a list progress bar, the
 * token id input and the RecyclerView of tokens. inflate creates R.layout.tokens_fragment and
 * passes it to bind. bind requires eight children in order and calls SearchBarBinding.bind for the
 * included header, so the header's own required views are checked inside that call. addView, a
 * second progress bar and the field's TextInputLayout must exist but are not stored. The first
 * missing id is reported by resource name through ErrorReporter.report.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvelio.mobile.R;
import com.galvelio.mobile.widget.OpenSansTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.ErrorReporter;

public final class TokensFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OpenSansTextView addToken;

  /**
   * A nested binding for the included header, not a View; the header's root view is reached
   * through header.getRoot().
   */
  @NonNull
  public final SearchBarBinding header;

  @NonNull
  public final ProgressBar listProgressBar;

  @NonNull
  public final TextInputEditText tokenIdField;

  @NonNull
  public final RecyclerView tokensList;

  public TokensFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OpenSansTextView addToken, @NonNull SearchBarBinding header,
      @NonNull ProgressBar listProgressBar, @NonNull TextInputEditText tokenIdField,
      @NonNull RecyclerView tokensList) {
    this.rootView = rootView;
    this.addToken = addToken;
    this.header = header;
    this.listProgressBar = listProgressBar;
    this.tokenIdField = tokenIdField;
    this.tokensList = tokensList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokensFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent giving layout parameters only, and attached below when
    // asked.
    View root = inflater.inflate(R.layout.tokens_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokensFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addToken;
      OpenSansTextView addToken = ViewBindings.findChildViewById(rootView, id);
      if (addToken == null) {
        break missingId;
      }

      id = R.id.addView;
      FrameLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs while the outer search is still in progress. SearchBarBinding.bind reports any
      // missing child of the header under that child's own id, and the lookups below continue with
      // whatever it returned.
      SearchBarBinding binding_header = SearchBarBinding.bind(header);

      id = R.id.listProgressBar;
      ProgressBar listProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listProgressBar == null) {
        break missingId;
      }

      // This progressBar is separate from listProgressBar: it must be present, but only
      // listProgressBar is kept.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tokenIdField;
      TextInputEditText tokenIdField = ViewBindings.findChildViewById(rootView, id);
      if (tokenIdField == null) {
        break missingId;
      }

      id = R.id.tokenIdFieldLayout;
      TextInputLayout tokenIdFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenIdFieldLayout == null) {
        break missingId;
      }

      id = R.id.tokensList;
      RecyclerView tokensList = ViewBindings.findChildViewById(rootView, id);
      if (tokensList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eight lookups have succeeded.
      return new TokensFragmentBinding((ConstraintLayout) rootView, addToken, binding_header,
          listProgressBar, tokenIdField, tokensList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
