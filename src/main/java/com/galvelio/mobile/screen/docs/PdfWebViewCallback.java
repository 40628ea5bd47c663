/*
 * Forwards two pdfviewer listener events to static PdfWebViewFragment handlers. A render error
 * passes its Throwable on. The first completed render passes the total page count to
 * onPageChangedProgress. There is no kind field, so one instance serves both interfaces.
 */
package com.galvelio.mobile.screen.docs;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

public final class PdfWebViewCallback implements OnErrorListener, OnRenderListener {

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
