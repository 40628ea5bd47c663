/*
 * Holds a footer row whose view needs no per-item binding.
 */
package com.galvelio.mobile.screen.search.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolderFooterProgress(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun onBind() {
    }
}
