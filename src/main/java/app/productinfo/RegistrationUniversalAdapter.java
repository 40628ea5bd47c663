/*
 * List adapter for registration options given as plain strings. It reuses the model-number row
 * layout and gives each holder the shared click callback, which receives the tapped string and its
 * position.
 */
package app.productinfo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBottomSheetModeNumberBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class RegistrationUniversalAdapter extends RecyclerView.Adapter<RegistrationUniversalViewHolder> {

    public final List<String> items;

    public final Function2 onItemClick;

    public RegistrationUniversalAdapter(List<String> list, Function2 binaryFunction) {
        super();
        this.items = list;
        this.onItemClick = binaryFunction;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RegistrationUniversalViewHolder registrationUniversalViewHolder, int position) {
        String contactInfoFragment = this.items.get(position);
        // True only for the last index. An empty list has a last index of -1 but also no rows, so
        // no row is flagged.
        registrationUniversalViewHolder.onBind(contactInfoFragment, position == CollectionsKt.getLastIndex(this.items));
    }

    @Override
    public RegistrationUniversalViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The model-number row binding serves here too, since each option is shown as one line of
        // text.
        ItemBottomSheetModeNumberBinding itemBottomSheetModeNumberBindingInflate = ItemBottomSheetModeNumberBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new RegistrationUniversalViewHolder(itemBottomSheetModeNumberBindingInflate, this.onItemClick);
    }
}
