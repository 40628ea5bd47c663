/*
 * Attaches item decorations to RecyclerViews and loads remote images into ImageViews with Glide.
 * The divider helpers resolve a drawable resource and add a decorator only when the drawable is
 * non-null. The grid helper converts a dimension resource to pixels for GridSpacingItemDecoration.
 * Each call adds another decoration, so repeated calls stack.
 */
package app.analytics3

import android.view.View
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.ImageLoadVisibilityListener
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.list.GridSpacingItemDecoration
import com.galvelio.mobile.utils.list.IgnoreLastItemDecorator
import com.galvelio.mobile.utils.list.RelatedProductsListIgnoreLastItemDecorator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

fun RecyclerView.applyDivider(
    @DrawableRes dividerId: Int,
    itemCountToIgnore: Int = 1
) {
    val drawable = ContextCompat.getDrawable(context, dividerId)
    // A null drawable adds no decoration and raises no error.
    drawable?.let { divider ->
        val decorator =
            IgnoreLastItemDecorator(divider, itemCountToIgnore)
        addItemDecoration(decorator)
    }
}

fun RecyclerView.applyGridHorizontalSpacing(
    @DimenRes horizontalSpacingId: Int,
    actualSpanCount: Int
) {
    // Converts the dimension resource to whole pixels.
    val horizontalSpacing = context.resources.getDimensionPixelSize(horizontalSpacingId)
    addItemDecoration(
        GridSpacingItemDecoration(
            spanCount = actualSpanCount,
            horizontalSpacing = horizontalSpacing,
            includeEdge = false
        )
    )
}

fun RecyclerView.applyTabletRelatedProductsListDivider(
    @DrawableRes dividerId: Int,
    itemCountToIgnore: Int = 1
) {
    val drawable = ContextCompat.getDrawable(context, dividerId)
    drawable?.let { divider ->
        val decorator =
            RelatedProductsListIgnoreLastItemDecorator(divider, itemCountToIgnore)
        addItemDecoration(decorator)
    }
}

fun ImageView.downloadImage(
    imageUrl: String,
    imageContainerView: View,
) {
    // The application context ties the request to the app rather than to a screen's lifecycle. All
    // cache variants go to disk, and the listener receives the container view.
    Glide
        .with(context.applicationContext)
        .load(imageUrl)
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
        .listener(ImageLoadVisibilityListener(imageContainerView))
        .into(this)
}

fun ImageView.loadImage(downloadUrl: String?) {
    // Uses the root view's context; the placeholder shows while loading.
    Glide
        .with(this.rootView.context)
        .load(downloadUrl)
        .placeholder(R.drawable.ic_item_search_image_placeholder)
        .into(this)
}
