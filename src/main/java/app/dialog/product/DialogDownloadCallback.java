/*
 * Relays download callbacks to the product dialog. A finished download opens the assembly and
 * records the product id for a search list update, while errors and progress go to the dialog's
 * view model.
 */
package app.dialog.product;

public final class DialogDownloadCallback implements app.download4.DownloadCallback {

    public final OpenOtherProductDialog fragment;

    public DialogDownloadCallback(OpenOtherProductDialog fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onDownloadDone(int productId, boolean flag, int code, String message) {
        // A null message throws NullPointerException here, before the dialog is touched.
        message.getClass();
        this.fragment.openAssembly();
        this.fragment.getViewModel().saveProductIdForSearchListUpdate(productId);
    }

    @Override
    public void onDownloadError(String message) {
        message.getClass();
        this.fragment.getViewModel().onDownloadError();
    }

    @Override
    public void onDownloadStopped() {
    }

    @Override
    public void onProgress(int productId, long value, long total) {
        this.fragment.getViewModel().onProgress(value, total);
    }
}
