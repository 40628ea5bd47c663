/*
 * Collects a free-text suggestion and sends it through the connector service on a worker thread.
 * The confirm button stays dimmed and disabled until the text has at least two characters. While a
 * send is running, a progress view sized to the whole content is shown, and the screen closes only
 * when the service returns no error string. A SUGGEST_A_PRODUCT extra switches the title and label
 * to product-suggestion wording. initData and initListener use the views that initView looks up,
 * so they depend on those fields being assigned first.
 */
package com.galvelio.mobile.activities.smart;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvelio.mobile.R;
import com.galvelio.mobile.activities.base.BaseFragmentActivity;
import com.galvelio.mobile.app.BiltApplication;
import com.galvelio.mobile.model.Services;
import app.download4.ConnectorService;
import com.galvelio.mobile.utils.ExceptionDisplay;
import com.galvelio.mobile.utils.AnalyticsConstants;

import common.app.core.fonts.FontAsset;
import common.app.core.text.SimpleTextWatcher;

public class SPSuggestionsBoxActivity extends BaseFragmentActivity {
    /**
     * Loaded once when the class loads, from the application's assets, and shared by every
     * instance for the title and confirm button.
     */
    private static Typeface sanchezTypeface = Typeface.createFromAsset(BiltApplication.getInstance().getApplicationContext().getAssets(), FontAsset.SANCHEZ_REGULAR.getPath());
    private Button confirmButton;
    private ImageButton leftCloseButton;
    private InputMethodManager inputMethodManager;
    private View progressBar;
    private TextView titleView;
    private EditText suggestionInput;

    private void postLayoutProgress() {
        final View contentView = findViewById(android.R.id.content);
        // Posting defers the sizing until the content view has been laid out and has real width
        // and height; until the runnable runs, progressBar is still null.
        contentView.post(() -> layoutProgressBar(contentView));
    }

    private void setupSuggestionInput() {
        suggestionInput = findViewById(R.id.suggestion);
        suggestionInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // For example, "a" (length 1) gives alpha 0.2 and a disabled button, while "ab"
                // (length 2) gives full alpha and an enabled button.
                confirmButton.setAlpha(s.length() > 1 ? 1 : 0.2f);
                confirmButton.setEnabled(s.length() > 1 ? true : false);
            }
        });
    }

    private void onCloseClicked(View view) {
        // The keyboard is hidden before finishing so it does not stay open over the previous
        // screen.
        inputMethodManager.hideSoftInputFromWindow(suggestionInput.getWindowToken(), 0);
        finish();
    }

    private void onConfirmClicked(View view) {
        final ConnectorService connectorService = Services.getConnectorService();

        if (!connectorService.isConnected()) {
            // When offline, only the dialog is shown and no thread starts; the keyboard is still
            // hidden below in both branches.
            ExceptionDisplay.createNoConnectionDialog().show(null, this);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            new Thread() {
                private void onSuggestionResult(String suggestionError) {
                    // A null result means success and closes the screen; any error string hides
                    // the progress view and leaves the typed text in place so the user can confirm
                    // again.
                    if (suggestionError == null) {
                        finish();
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void run() {
                    // The blocking service call runs on this worker thread, and its result goes
                    // back through runOnUiThread because finish and visibility changes must happen
                    // on the UI thread.
                    final String suggestionError = connectorService.suggestion(SPSuggestionsBoxActivity.this, suggestionInput.getText().toString());
                    runOnUiThread(() -> onSuggestionResult(suggestionError));
                }
            }.start();
        }
        inputMethodManager.hideSoftInputFromWindow(suggestionInput.getWindowToken(), 0);
    }

    private void layoutProgressBar(View contentView) {
        progressBar = contentView.findViewById(R.id.progressBar);
        // Replaces the layout params with the content view's full measured size so the progress
        // view covers the whole screen.
        progressBar.setLayoutParams(new RelativeLayout.LayoutParams(contentView.getWidth(), contentView.getHeight()));
    }

    @Override
    protected void initData() {
        super.initData();

        String title = getString(R.string.screen_settings_suggestion_box_button);
        // Only the presence of the extra matters, not its value; the label for the same case is
        // changed in onCreate.
        if (getIntent() != null && getIntent().hasExtra("SUGGEST_A_PRODUCT")) {
            title = getString(R.string.screen_suggestion_suggestion_new_product_title);
        }
        titleView.setText(title);

        titleView.setTypeface(sanchezTypeface);
        confirmButton.setTypeface(sanchezTypeface);
    }

    @Override
    protected void initListener() {
        super.initListener();

        leftCloseButton.setOnClickListener(view -> onCloseClicked(view));

        // Starts in the same dimmed, disabled state that the text watcher applies to text shorter
        // than two characters.
        confirmButton.setAlpha(0.2f);
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(view -> onConfirmClicked(view));
    }

    @Override
    protected void initView() {
        setupSuggestionInput();
        postLayoutProgress();

        titleView = findViewById(R.id.title);
        confirmButton = findViewById(R.id.confirmButton);
        leftCloseButton = findViewById(R.id.leftCloseButton);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.sp_suggestions_box_activity);
        super.onCreate(savedInstanceState);

        if (getIntent() != null && getIntent().hasExtra("SUGGEST_A_PRODUCT")) {
            TextView labelView = findViewById(R.id.label);
            labelView.setText(R.string.screen_suggestion_suggestion_new_product_label);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracked on every resume, not only on creation.
        Services.getFirebaseAnalyticsTracker().trackScreen(AnalyticsConstants.ScreenConstants.SUGGESTION_BOX);
    }
}
