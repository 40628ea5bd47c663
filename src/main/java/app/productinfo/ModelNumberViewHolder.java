/*
 * Row holder for one model number. onBind writes the number into the row, shows the bottom divider
 * and spacer only on the last row, and makes a tap report the number and the row's position
 * through the callback.
 */
package app.productinfo;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBottomSheetModeNumberBinding;

import kotlin.jvm.functions.Function2;

public final class ModelNumberViewHolder extends RecyclerView.ViewHolder {

    public final ItemBottomSheetModeNumberBinding binding;

    public final Function2 onClick;

    public ModelNumberViewHolder(ItemBottomSheetModeNumberBinding itemBottomSheetModeNumberBinding, Function2 binaryFunction) {
        super(itemBottomSheetModeNumberBinding.getRoot());
        this.binding = itemBottomSheetModeNumberBinding;
        this.onClick = binaryFunction;
    }

    public final void onBind(ModelNumberItemData modelNumberItemData, boolean showDivider) {
        ItemBottomSheetModeNumberBinding itemBottomSheetModeNumberBinding = this.binding;
        itemBottomSheetModeNumberBinding.itemText.setText(modelNumberItemData.getModelNumber());
        // The divider and spacer take up room only on the last row.
        itemBottomSheetModeNumberBinding.itemBottomDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        itemBottomSheetModeNumberBinding.itemBottomSpace.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        // The position is read at tap time, not bind time, so it stays right after rows move, and
        // it can be NO_POSITION (-1) if the row has been removed. The listener is replaced on each
        // bind, so a reused row never reports an old number.
        itemBottomSheetModeNumberBinding.getRoot().setOnClickListener(v -> this.onClick.invoke(modelNumberItemData.getModelNumber(), getAdapterPosition()));
    }
}
