/*
 * Pads the FAQ screen for the system bars. When window insets arrive, the top system-bar inset
 * goes on the view the callback receives, and the bottom inset goes on the faqFragmentContainer
 * looked up under the stored view, so content clears both bars.
 */
package app.support2;

import android.view.View;

import callbacks.ViewCallback;

import com.galvelio.mobile.R;

import graphicscompat.Insets;

import viewcompat.InsetsType;
import viewcompat.OnApplyWindowInsetsListener;
import viewcompat.WindowInsetsCompat;

public final class FaqInsetsListener implements OnApplyWindowInsetsListener, ViewCallback {
    public final View view;

    public FaqInsetsListener(View view) {
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        FaqFragmentCompanion faqFragmentCompanion = FaqFragment.Companion;
        view.getClass();
        windowInsets.getClass();
        Insets insets = windowInsets.getInsets(InsetsType.systemBars());
        insets.getClass();
        // Top system bar inset pads the root, bottom inset pads the fragment container
        view.setPadding(0, insets.top, 0, 0);
        this.view.findViewById(R.id.faqFragmentContainer).setPadding(0, 0, 0, insets.bottom);
        // Returning CONSUMED stops these insets from reaching child views, which would otherwise
        // apply the padding a second time.
        return WindowInsetsCompat.CONSUMED;
    }
}
