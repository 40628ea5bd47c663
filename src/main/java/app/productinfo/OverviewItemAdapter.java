/*
 * List adapter for overview card states. It inflates the overview row layout for each holder and
 * gives each holder the same click callback, along with whether its row is the last.
 */
package app.productinfo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBottomSheetOverviewBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class OverviewItemAdapter extends RecyclerView.Adapter<ItemCardViewHolder> {

    public final List<? extends BaseFbaCardState> items;

    public final Function2 onItemClick;

    public OverviewItemAdapter(List<? extends BaseFbaCardState> list, Function2 binaryFunction) {
        super();
        this.items = list;
        this.onItemClick = binaryFunction;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ItemCardViewHolder viewHolder, int position) {
        // Each element is passed as a BaseFbaCardState. The flag is true only at size minus one,
        // so in a one-card list position 0 is flagged.
        viewHolder.onBind((BaseFbaCardState) this.items.get(position), position == CollectionsKt.getLastIndex(this.items));
    }

    @Override
    public ItemCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToParent is false so the RecyclerView can add the view on its own.
        ItemBottomSheetOverviewBinding itemBottomSheetOverviewBindingInflate = ItemBottomSheetOverviewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ItemCardViewHolder(itemBottomSheetOverviewBindingInflate, this.onItemClick);
    }
}
