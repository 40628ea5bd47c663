/*
 * Groups five docs-fragment callbacks into one Function1, chosen by variant: 0 renames the
 * product, 1 opens a clicked document, 2 saves a model number through the presenter, 3 updates the
 * shown model numbers, and any other value shows or hides the triangle icon from a Boolean. Each
 * branch casts its argument to the type it expects, so pairing a variant with the wrong argument
 * type throws ClassCastException. The string branches throw on a null argument before acting.
 */
package productinfo;

import anim.core.DispatchAdapter;

import com.galvelio.mobile.screen.base.InstructionPresenter;
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver;

import docs.CameraState;
import docs.DocItem;
import docs.PdfDocument;
import docs.Receipt;
import docs.VideoItem;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ProductDetailsEventHandler implements Function1 {
    // 0: product name, 1: document click, 2: save model number, 3: model numbers, otherwise: triangle icon
    public final int variant;
    public final DocsFragment fragment;

    public ProductDetailsEventHandler(DocsFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override // z10.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        DocsFragment fragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                String it = (String) obj;
                ProductInfoFragmentCompanion companion = DocsFragment.Companion;
                // getClass() acts as a null check here, so a null name throws
                // NullPointerException.
                it.getClass();
                fragment.updateProductName(it);
                return unit;
            case 1:
                DocItem docItem = (DocItem) obj;
                // The connectivity observer is fetched lazily, so it is obtained only for PDF and
                // video items and at most once per click.
                Lazy properties = kotlin.LazyKt.lazy(fragment::getConnectivityObserver);
                ProductInfoFragmentCompanion companion2 = DocsFragment.Companion;
                docItem.getClass();
                // Dispatches by item kind: a camera item opens capture, PDFs and videos need a
                // connection, and receipts open directly.
                if (docItem instanceof CameraState) {
                    fragment.openCameraReceiptScreen();
                } else if (docItem instanceof PdfDocument) {
                    // The PDF click event is sent before the connectivity check, so it is recorded
                    // even when the no-connection dialog appears instead.
                    fragment.getViewModel().onScreenEvent(new PdfClickEvent((PdfDocument) docItem));
                    if (!((ConnectivityObserver) properties.getValue()).isConnectionAvailable()) {
                        fragment.showNoConnectionDialog();
                    } else {
                        fragment.openPdfWebViewScreen(((PdfDocument) docItem).getPdfUrl());
                    }
                } else if (docItem instanceof Receipt) {
                    fragment.openReceiptInfoFragment((Receipt) docItem);
                } else if (docItem instanceof VideoItem) {
                    if (!((ConnectivityObserver) properties.getValue()).isConnectionAvailable()) {
                        fragment.showNoConnectionDialog();
                    } else {
                        // Videos open in the same web view screen as PDFs, using the video URL,
                        // but no click event is sent for them.
                        fragment.openPdfWebViewScreen(((VideoItem) docItem).getVideoUrl());
                    }
                } else {
                    // Any other item kind goes to throwUnsupported; if that call returns, the
                    // handler returns null instead of Unit.
                    DispatchAdapter.throwUnsupported();
                    unit = null;
                }
                return unit;
            case 2:
                String it2 = (String) obj;
                ProductInfoFragmentCompanion companion3 = DocsFragment.Companion;
                it2.getClass();
                ((InstructionPresenter) fragment.getInstructionPresenter()).saveModelNumber(it2);
                return unit;
            case 3:
                String it3 = (String) obj;
                ProductInfoFragmentCompanion companion4 = DocsFragment.Companion;
                it3.getClass();
                fragment.updateModelNumbers(it3);
                return unit;
            default:
                // Unboxing throws NullPointerException if obj is null.
                boolean flag = ((Boolean) obj).booleanValue();
                ProductInfoFragmentCompanion companion5 = DocsFragment.Companion;
                if (flag) {
                    fragment.showTriangleIcon();
                } else {
                    fragment.hideTriangleIcon();
                }
                return unit;
        }
    }
}
