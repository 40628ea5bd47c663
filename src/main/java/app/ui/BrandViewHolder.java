/*
 * Binds one brand into a RecyclerView row. It optionally fixes the row width and reports clicks to
 * a listener together with the brand. It also loads the brand logo into the icon with Glide,
 * attaching a listener that is given the progress bar.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBrandBinding;

import app.ui.listeners.ImageLoadVisibilityListener;
import app.ui.listeners.ItemTripleClickListener;

import com.galvelio.selteza.api.brands.BrandDTO;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * viewWidth is the root view's width in pixels; -1 keeps the inflated layout params.
 */
public final class BrandViewHolder extends RecyclerView.ViewHolder {
    public final ItemBrandBinding binding;
    public final int viewWidth;
    /**
     * Receives every row click with the adapter position, the clicked view's id and the bound
     * brand.
     */
    public final ItemTripleClickListener brandSelector;

    public BrandViewHolder(ItemBrandBinding binding, int viewWidth, ItemTripleClickListener brandSelector) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewWidth = viewWidth;
        this.brandSelector = brandSelector;
    }

    public final void bindData(BrandDTO brandDTO) {
        ItemBrandBinding itemBrandBinding = this.binding;

        // -1 keeps the inflated layout params. Otherwise the width is fixed and the height wraps
        // content.
        if (this.viewWidth != -1) {
            itemBrandBinding.getRoot().setLayoutParams(new ConstraintLayout.LayoutParams(this.viewWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        }

        // Replaced on every bind, so it always reports the currently bound brand. The position is
        // read at click time and is RecyclerView.NO_POSITION (-1) if the holder is no longer
        // bound.
        itemBrandBinding.getRoot().setOnClickListener(
            view -> brandSelector.itemClicked(getBindingAdapterPosition(), view.getId(), brandDTO)
        );

        // Glide is bound to the application context, so the load is not tied to an activity's
        // lifecycle. DiskCacheStrategy.ALL keeps both source and transformed images on disk, and
        // into(icon) replaces any earlier request on this view.
        Glide.with(itemBrandBinding.getRoot().getContext().getApplicationContext()).load(brandDTO.getBrandLogo()).addListener(
                        new ImageLoadVisibilityListener(itemBrandBinding.progressBar))
                .apply(
                        new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(itemBrandBinding.icon);
    }
}
