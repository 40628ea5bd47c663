package app.productinfo;

/**
 * Review card. Its flag can change, and ApplyOverviewFlagsLambda updates it in place.
 */
public final class ReviewItem extends BaseFbaCardState {

    public boolean hasReviewed;

    public ReviewItem(boolean z) {
        super();
        this.hasReviewed = z;
    }

    public final boolean getHasReviewed() {
        return this.hasReviewed;
    }

    public final void setHasReviewed(boolean z) {
        this.hasReviewed = z;
    }
}
