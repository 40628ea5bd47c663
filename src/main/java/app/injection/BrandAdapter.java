/*
 * Feeds a list of brand records into a RecyclerView and repeats the list when it holds more brands
 * than visibleCount. The constructor decides looping once from the list size. When looping,
 * getItemCount reports a fixed 32767 rows, and onBindViewHolder and getItemId fold each row
 * position back onto the list with a modulo. Every holder gets the same triple-click listener and
 * a width taken from visibleCount, or -1 when visibleCount is -1.
 */
package app.injection;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvelio.selteza.api.brands.BrandDTO;

import java.util.List;

import app.ui.BrandViewHolder;
import app.ui.binding.ItemBrandBinding;
import app.ui.listeners.ItemTripleClickListener;

public final class BrandAdapter extends RecyclerView.Adapter<BrandViewHolder> {

    public final List<BrandDTO> brands;
    public final int visibleCount;
    public final ItemTripleClickListener listener;
    /**
     * Set once at construction, so later changes to the list size do not change it. For example, 5
     * brands with visibleCount 3 gives true, and 3 brands gives false.
     */
    public final boolean looping;

    public BrandAdapter(List<BrandDTO> brands, int visibleCount, ItemTripleClickListener listener) {
        this.brands = brands;
        this.visibleCount = visibleCount;
        this.listener = listener;
        this.looping = brands.size() > visibleCount;
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        ItemBrandBinding binding = ItemBrandBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );

        int viewWidth = -1;
        // A visibleCount of -1 leaves the width at -1. Adding 0.5 makes this a floating-point
        // division: on a 1080 px screen with visibleCount 2 the width is (int)(1080 / 2.5) = 432
        // px.
        if (visibleCount != -1) {
            int screenWidthPixels = binding.getRoot().getResources().getDisplayMetrics().widthPixels;
            // Fit visibleCount items plus half of the next one per screen width
            viewWidth = (int) (screenWidthPixels / (visibleCount + 0.5));
        }

        return new BrandViewHolder(binding, viewWidth, listener);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        if (brands.isEmpty()) return;
        // Positions past the list wrap around, so row 7 with 3 brands shows brand 7 % 3 = 1.
        // Positions inside the list are used as they are.
        BrandDTO brand = brands.get(position >= brands.size() ? position % brands.size() : position);
        holder.bindData(brand);
    }

    @Override
    public int getItemCount() {
        if (brands.isEmpty()) return 0;
        // 32767 is returned whatever the list length, so a looping list is repeated many times
        // over.
        return looping ? 32767 : brands.size();
    }

    @Override
    public long getItemId(int position) {
        // Rows that show the same brand get the same id: with 3 brands, rows 1 and 4 both give 1.
        return (position >= brands.size() && !brands.isEmpty()) ? position % brands.size() : position;
    }
}
