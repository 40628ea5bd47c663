package app.productinfo;

/**
 * Card state holding a flag for whether a review was given. The flag is set at construction and
 * can be changed later through the setter, as the overview flag update does.
 */
public final class ReviewItem extends BaseFbaCardState {

    public boolean hasReviewed;

    public ReviewItem(boolean hasReviewed) {
        super();
        this.hasReviewed = hasReviewed;
    }

    public final boolean getHasReviewed() {
        return this.hasReviewed;
    }

    public final void setHasReviewed(boolean hasReviewed) {
        this.hasReviewed = hasReviewed;
    }
}
