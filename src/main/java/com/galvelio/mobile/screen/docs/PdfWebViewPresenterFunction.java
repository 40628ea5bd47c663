/*
 * Exposes four PdfWebViewPresenter steps as a Kotlin one-argument function bound to a presenter.
 * Kinds 0 and 2 take a Throwable for the download and disk-write failures, kind 1 takes the String
 * path to render, and any other kind takes a Product for screen tracking.
 */
package com.galvelio.mobile.screen.docs;

import app.product.Product;

import kotlin.jvm.functions.Function1;

public final class PdfWebViewPresenterFunction implements Function1 {

    public final int kind;

    public final PdfWebViewPresenter presenter;

    public PdfWebViewPresenterFunction(PdfWebViewPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each cast must match the kind, or a ClassCastException is thrown before the presenter is
        // reached.
        switch (kind) {
            case 0:
                return PdfWebViewPresenter.onDownloadFileError(presenter, (Throwable) arg);
            case 1:
                return PdfWebViewPresenter.renderPdfPath(presenter, (String) arg);
            case 2:
                return PdfWebViewPresenter.onWriteToDiskError(presenter, (Throwable) arg);
            default:
                return PdfWebViewPresenter.trackScreenWithParams(presenter, (Product) arg);
        }
    }

}
