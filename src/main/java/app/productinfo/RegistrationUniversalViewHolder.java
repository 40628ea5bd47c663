package app.productinfo;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBottomSheetModeNumberBinding;

import kotlin.jvm.functions.Function2;

/**
 * Wraps the root of the model-number row binding. The binding and the callback are not kept.
 */
public final class RegistrationUniversalViewHolder extends RecyclerView.ViewHolder {

    public RegistrationUniversalViewHolder(ItemBottomSheetModeNumberBinding itemBottomSheetModeNumberBinding, Function2 binaryFunction) {
        super(itemBottomSheetModeNumberBinding.getRoot());
    }

    public final void onBind(ContactInfoFragment contactInfoFragment, boolean z) {
        throw null;
    }
}
