/*
 * Holds a failed password-reset outcome as a single int code. Two ErrorResults are equal exactly
 * when their codes match, and the hash and text form depend only on that code.
 */
package app.model;

public final class ErrorResult implements PasswordResetResult {
    public final int errorCode;

    public ErrorResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Also covers null, because instanceof is false for null.
        if (!(o instanceof ErrorResult)) return false;
        return errorCode == ((ErrorResult) o).errorCode;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(errorCode);
    }

    @Override
    public String toString() {
        return "Error(errorCode=" + errorCode + ")";
    }
}
