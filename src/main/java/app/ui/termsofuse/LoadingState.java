/*
 * UI state telling whether terms of use are loading. Equality, hashing and text depend only on
 * isLoading, so two instances with the same flag compare equal.
 */
package app.ui.termsofuse;

public final class LoadingState extends TermsOfUseUiState {
    public final boolean isLoading;

    public LoadingState(boolean isLoading) {
        super(null);
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check means other state kinds are never equal to a LoadingState.
        return (obj instanceof LoadingState) && this.isLoading == ((LoadingState) obj).isLoading;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public String toString() {
        return "Loading(isLoading=" + this.isLoading + ")";
    }
}
