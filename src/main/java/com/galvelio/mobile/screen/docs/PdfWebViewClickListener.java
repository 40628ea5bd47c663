/*
 * Routes a click to one of three PdfWebViewFragment handlers by kind and passes the clicked View
 * along. Kind 0 is continue and 1 is close, and any other value is the back arrow, so one class
 * covers all three buttons.
 */
package com.galvelio.mobile.screen.docs;

import android.view.View;

public final class PdfWebViewClickListener implements View.OnClickListener {

    public final int kind;

    public final PdfWebViewFragment fragment;

    public PdfWebViewClickListener(PdfWebViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PdfWebViewFragment.onContinueClick(fragment, view);
                return;
            case 1:
                PdfWebViewFragment.onCloseClick(fragment, view);
                return;
            default:
                PdfWebViewFragment.onBackArrowClick(fragment, view);
                return;
        }
    }

}
