package com.galvelio.mobile.utils.list

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/*
Skips the divider for the last item when the child count is odd and for the last two items when it is even.
 */
class RelatedProductsListIgnoreLastItemDecorator(mDivider: Drawable, itemsToIgnore: Int)
    : IgnoreLastItemDecorator(mDivider, itemsToIgnore) {

    override fun shouldNotIgnore(viewIndex: Int, parent: RecyclerView): Boolean {
        // Example: 6 children ignore 2, so indices 0 to 3 get dividers; with 1 or 2 children none
        // do.
        val numberofItemsToIgnore = if(parent.childCount % 2 !=0) {1} else {2}
        return (parent.childCount - viewIndex) > numberofItemsToIgnore && parent.childCount != numberofItemsToIgnore
    }
}
