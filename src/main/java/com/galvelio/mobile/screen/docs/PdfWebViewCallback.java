package com.galvelio.mobile.screen.docs;

import op.i_2;

/**
 * Forwards render errors to onRenderError and the initial page count to onPageChangedProgress.
 */
public final class PdfWebViewCallback implements i_2, op.c_2 {

    public final PdfWebViewFragment fragment;

    public PdfWebViewCallback(PdfWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable throwable) {
        PdfWebViewFragment.onRenderError(fragment, throwable);
    }

    @Override
    public final void onInitiallyRendered(int totalPages) {
        PdfWebViewFragment.onPageChangedProgress(fragment, totalPages);
    }

}
