/*
 * Hides the header progress bar once an image load ends, whether it failed or produced a drawable.
 * Both outcomes follow the same null-guarded chain from binding to headerBinding to progressBar
 * and stop quietly at the first missing link. Each handler returns false on every path.
 */
package app.product3;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import app.ui.binding.FragmentAccessoriesBinding;
import app.ui.binding.ProductHeaderBinding;

import com.galvelio.mobile.utils.ExtensionsKt;

public final class ProductImageLoadListener implements fk.e_2 {
    public final AccessoriesFragment fragment;

    public ProductImageLoadListener(AccessoriesFragment accessoriesFragment) {
        this.fragment = accessoriesFragment;
    }

    @Override
    public boolean onLoadFailed(pj.p0_2 error, Object obj, gk.j_2 target, boolean z) {
        // Only target is null-checked here; error is neither checked nor read.
        target.getClass();
        FragmentAccessoriesBinding fragmentAccessoriesBinding = this.fragment.binding;
        if (fragmentAccessoriesBinding == null) {
            return false;
        }
        ProductHeaderBinding productHeaderBinding = fragmentAccessoriesBinding.headerBinding;
        if (productHeaderBinding == null) {
            return false;
        }
        ProgressBar progressBar = productHeaderBinding.progressBar;
        if (progressBar == null) {
            return false;
        }
        ExtensionsKt.makeGone(progressBar);
        return false;
    }

    public boolean onResourceReady(Drawable drawable, Object obj, gk.j_2 target, nj.a_2 dataSource, boolean z) {
        // drawable, model and dataSource are null-checked; target is not.
        drawable.getClass();
        obj.getClass();
        dataSource.getClass();
        FragmentAccessoriesBinding fragmentAccessoriesBinding = this.fragment.binding;
        if (fragmentAccessoriesBinding == null) {
            return false;
        }
        ProductHeaderBinding productHeaderBinding = fragmentAccessoriesBinding.headerBinding;
        if (productHeaderBinding == null) {
            return false;
        }
        ProgressBar progressBar = productHeaderBinding.progressBar;
        if (progressBar == null) {
            return false;
        }
        ExtensionsKt.makeGone(progressBar);
        return false;
    }

    @Override
    public boolean onResourceReady(Object obj, Object obj2, gk.j_2 target, nj.a_2 dataSource, boolean z) {
        // Bridges the untyped overload: a resource that is not a Drawable throws
        // ClassCastException here.
        return onResourceReady((Drawable) obj, obj2, target, dataSource, z);
    }
}
