/*
 * Handles clicks for a related-products view holder. The id, fixed at construction, chooses
 * whether a click views all, downloads all, cancels a running download or opens the clicked row,
 * each by invoking a callback held on the holder.
 */
package app.guides.relatedproducts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvelio.mobile.components.progressview.PrimaryProgressView;
import com.galvelio.mobile.utils.ExtensionsKt;
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl;

public final class RelatedProductClickListener implements View.OnClickListener {
    public final int id;
    public final RelatedProductsViewHolder viewHolder;

    public RelatedProductClickListener(RelatedProductsViewHolder relatedProductsViewHolder, int id) {
        this.id = id;
        this.viewHolder = relatedProductsViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked View is unused, and only id decides the action; any id other than 0 to 2
        // opens the row.
        switch (this.id) {
            case 0:
                this.viewHolder.viewAllCallback.invoke();
                return;
            case 1:
                this.viewHolder.downloadAllCallback.invoke();
                return;
            case 2:
                RelatedProductsViewHolder relatedProductsViewHolder = this.viewHolder;
                // Cancelling is only possible while the download is running.
                if (((PrimaryProgressView) relatedProductsViewHolder.progressView.getValue()).isInProgress()) {
                    // Shows the cancel text in place of the progress layout before the analytics
                    // callback runs.
                    ExtensionsKt.makeVisible((TextView) relatedProductsViewHolder.cancelAllText.getValue());
                    ExtensionsKt.makeGone((LinearLayout) relatedProductsViewHolder.progressAllLayout.getValue());
                    relatedProductsViewHolder.analyticsProvider.invoke();
                }
                return;
            default:
                RelatedProductsViewHolder relatedProductsViewHolder2 = this.viewHolder;
                // The row position is read at click time, so it matches where the row sits now,
                // and it is sent together with the receipt card name.
                relatedProductsViewHolder2.router.invoke(relatedProductsViewHolder2.getAdapterPosition(), FirebaseAnalyticsTrackerImpl.CardName.SAVE_RECEIPT.getCardName());
                return;
        }
    }
}
