package app.productinfo;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBottomSheetModeNumberBinding;

import kotlin.jvm.functions.Function2;

/**
 * One registration-option row, bound like the model-number row: the title, the last row's divider
 * and spacer, and a click that reports the title with the row's position.
 */
public final class RegistrationUniversalViewHolder extends RecyclerView.ViewHolder {

    public final ItemBottomSheetModeNumberBinding binding;

    public final Function2 onClick;

    public RegistrationUniversalViewHolder(ItemBottomSheetModeNumberBinding itemBottomSheetModeNumberBinding, Function2 binaryFunction) {
        super(itemBottomSheetModeNumberBinding.getRoot());
        this.binding = itemBottomSheetModeNumberBinding;
        this.onClick = binaryFunction;
    }

    public final void onBind(String contactInfoFragment, boolean showDivider) {
        this.binding.itemText.setText(contactInfoFragment);
        this.binding.itemBottomDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        this.binding.itemBottomSpace.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        this.binding.getRoot().setOnClickListener(v -> this.onClick.invoke(contactInfoFragment, getAdapterPosition()));
    }
}
