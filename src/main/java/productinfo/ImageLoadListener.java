/*
 * Listens to a Glide image request and hides the header progress bar once the load for the docs
 * fragment either fails or succeeds. Both callbacks read the fragment's binding at call time and
 * do nothing when the binding or header is null, which covers loads that finish after the view is
 * gone. Both return false, so Glide still passes the image or the error on to the target.
 */
package productinfo;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import app.ui.binding.FragmentDocsBinding;
import app.ui.binding.ProductHeaderBinding;

import com.galvelio.mobile.utils.ExtensionsKt;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public final class ImageLoadListener implements RequestListener {
    public final DocsFragment fragment;

    public ImageLoadListener(DocsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // request.RequestListener
    public boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        // Throws NullPointerException if target is null; the target is otherwise unused.
        target.getClass();
        FragmentDocsBinding binding = this.fragment.binding;
        ProductHeaderBinding productHeaderBinding = binding != null ? binding.headerBinding : null;
        if (productHeaderBinding != null) {
            ProgressBar progressBar = productHeaderBinding.progressBar;
            if (progressBar != null) {
                ExtensionsKt.makeGone(progressBar);
            }
        }
        return false;
    }

    public boolean onResourceReady(Drawable drawable, Object obj, Target target, DataSource adr, boolean z) {
        // The drawable, model and data source are null-checked the same way, and a null one throws
        // before the progress bar is touched.
        drawable.getClass();
        obj.getClass();
        adr.getClass();
        FragmentDocsBinding binding = this.fragment.binding;
        ProductHeaderBinding productHeaderBinding = binding != null ? binding.headerBinding : null;
        if (productHeaderBinding != null) {
            ProgressBar progressBar = productHeaderBinding.progressBar;
            if (progressBar != null) {
                ExtensionsKt.makeGone(progressBar);
            }
        }
        return false;
    }

    /**
     * Generic bridge from RequestListener that casts the resource to Drawable, so a non-drawable
     * resource throws ClassCastException.
     */
    @Override // request.RequestListener
    public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource adr, boolean z) {
        return onResourceReady((Drawable) obj, obj2, target, adr, z);
    }
}
