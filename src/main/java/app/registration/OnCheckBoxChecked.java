/*
 * Form event value object that names which legal checkbox was checked; two events are equal when
 * they carry the same LegalLink instance.
 */
package app.registration;

import registration.form.LegalLink;

public final class OnCheckBoxChecked implements FormEvent {

    public final LegalLink checkBoxType;

    public OnCheckBoxChecked(LegalLink checkBoxType) {
        this.checkBoxType = checkBoxType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnCheckBoxChecked)) {
            return false;
        }
        // Reference comparison, so only the same LegalLink instance counts as equal.
        return this.checkBoxType == ((OnCheckBoxChecked) obj).checkBoxType;
    }

    public final LegalLink getCheckBoxType() {
        return this.checkBoxType;
    }

    public final int hashCode() {
        // Needs a non-null checkBoxType; a null one throws NullPointerException here.
        return this.checkBoxType.hashCode();
    }

    public final String toString() {
        return "OnCheckBoxChecked(checkBoxType=" + this.checkBoxType + ")";
    }
}
