/*
 * Supplies one view from a layout on demand: invoke runs findViewById on the stored root each time
 * it is called, and id chooses which of sixteen resource ids to look up. Nothing is cached here,
 * so each call repeats the search.
 */
package app.guides.relatedproducts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvelio.mobile.R;
import com.galvelio.mobile.components.progressview.PrimaryProgressView;
import com.galvelio.mobile.utils.list.HideNonVisibleItemsRecyclerView;

/**
 * Looks up one of the related products views, selected by {@code id}.
 */
public final class ViewFinder implements z10.a_2 {
    /**
     * Values 0 to 14 map to their own views; every other value falls to the main container.
     */
    public final int id;
    /**
     * Root whose subtree is searched; views outside it are not found.
     */
    public final View view;

    public ViewFinder(View view, int id) {
        this.id = id;
        this.view = view;
    }

    @Override // z10.a_2
    public final Object invoke() {
        // The casts only narrow the static type. findViewById returns null when no view has the
        // id, and a view of another class fails the cast with ClassCastException.
        switch (this.id) {
            case 0:
                return (Button) this.view.findViewById(R.id.btnViewAll);
            case 1:
                return (TextView) this.view.findViewById(R.id.tvRelatedProjectsTitle);
            case 2:
                return (TextView) this.view.findViewById(R.id.downloadAllComplete);
            case 3:
                return (LinearLayout) this.view.findViewById(R.id.downloadAllProgress);
            case 4:
                return (PrimaryProgressView) this.view.findViewById(R.id.downloadAllProgressBar);
            case 5:
                return (TextView) this.view.findViewById(R.id.downloadAllProgressText);
            case 6:
                return (TextView) this.view.findViewById(R.id.downloadAllCanceling);
            case 7:
                return (TextView) this.view.findViewById(R.id.downloadAllButton);
            case 8:
                return (HideNonVisibleItemsRecyclerView) this.view.findViewById(R.id.rvRelatedProductsPreview);
            case 9:
                return (ImageView) this.view.findViewById(R.id.ivRelatedProductImage);
            case 10:
                return (ProgressBar) this.view.findViewById(R.id.progressImage);
            case 11:
                return (PrimaryProgressView) this.view.findViewById(R.id.progress);
            case 12:
                return (TextView) this.view.findViewById(R.id.tvProductName);
            case 13:
                return (TextView) this.view.findViewById(R.id.tvProductNumber);
            case 14:
                return (TextView) this.view.findViewById(R.id.tvProductStatus);
            // For example, id 15 or -1 returns the containerMain ViewGroup.
            default:
                return (ViewGroup) this.view.findViewById(R.id.containerMain);
        }
    }
}
