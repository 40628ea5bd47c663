/*
 * Base holder whose bindData takes untyped data, so the adapter can bind any row.
 */
package com.galvelio.mobile.screen.docs

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class DocsViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindData(data: Any?)
}
