/*
 * List adapter that shows one row per model number. It inflates the model-number row layout for
 * each holder and passes every holder the same click callback.
 */
package app.productinfo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBottomSheetModeNumberBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ModelNumberAdapter extends RecyclerView.Adapter<ModelNumberViewHolder> {

    public final List<ModelNumberItemData> models;

    public final Function2 onItemClick;

    public ModelNumberAdapter(List<ModelNumberItemData> list, Function2 binaryFunction) {
        super();
        this.models = list;
        this.onItemClick = binaryFunction;
    }

    @Override
    public int getItemCount() {
        return this.models.size();
    }

    @Override
    public void onBindViewHolder(ModelNumberViewHolder viewHolder, int position) {
        // Only the last position gets true, which turns on its divider and spacer. With three
        // models, position 2 is the last index.
        viewHolder.onBind(this.models.get(position), position == CollectionsKt.getLastIndex(this.models));
    }

    @Override
    public ModelNumberViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        ItemBottomSheetModeNumberBinding itemBottomSheetModeNumberBindingInflate = ItemBottomSheetModeNumberBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ModelNumberViewHolder(itemBottomSheetModeNumberBindingInflate, this.onItemClick);
    }
}
