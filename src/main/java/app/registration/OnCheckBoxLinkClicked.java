/*
 * Form event value object that names which legal link beside a checkbox was clicked; equality and
 * hash both come from type alone.
 */
package app.registration;

import registration.form.LegalLink;

public final class OnCheckBoxLinkClicked implements FormEvent {

    public final LegalLink type;

    public OnCheckBoxLinkClicked(LegalLink type) {
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCheckBoxLinkClicked)) {
            return false;
        }
        // Reference comparison, so only the same LegalLink instance counts as equal, which keeps
        // it consistent with hashCode.
        return this.type == ((OnCheckBoxLinkClicked) obj).type;
    }

    public final LegalLink getType() {
        return this.type;
    }

    public final int hashCode() {
        // Throws NullPointerException when type is null, so the event must be built with a
        // non-null LegalLink.
        return this.type.hashCode();
    }

    public final String toString() {
        return "OnCheckBoxLinkClicked(type=" + this.type + ")";
    }
}
