/*
 * Fluent builder that collects a title, a message and a cancelable flag, then copies them into a
 * new OkMessageDialog.
 */
package account;

public final class DialogBuilder {
    public boolean cancelable;
    public String message;
    public String title;

    /**
     * The title goes into headerId. Unset values stay null, and cancelable stays false. Each call
     * makes a new dialog, so one builder can create several.
     */
    public final OkMessageDialog create() {
        OkMessageDialog okMessageDialog = new OkMessageDialog();
        okMessageDialog.headerId = title;
        okMessageDialog.message = message;
        okMessageDialog.cancelable = cancelable;
        return okMessageDialog;
    }

    public final DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public final DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public final DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}
