/*
 * Feeds a RecyclerView with a brand list that starts with one header row showing the brand count.
 * setData stores the BrandInfo, copies its brands into the adapter's own list and redraws every
 * row. The view type from getItemViewType chooses both the holder that is created and the bind
 * call that is made. Content rows are shifted by one to skip the header.
 */
package com.galvelio.mobile.screen.brand

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.database.dao.manufacturer.BrandInfo
import com.galvelio.mobile.R

import viewutils.inflateView
import app.ui.listeners.ItemClickListener

import logging.Console

internal class AllBrandsAdapter(private val clickListenerItem: ItemClickListener<BrandDTO>) :
    RecyclerView.Adapter<BaseAllBrandHolder>() {

    private val brands = mutableListOf<BrandDTO>()

    /**
     * Only the header bind reads this. The row count stays zero until setData fills brands, and
     * setData assigns this in the same call, so it is set before the header is ever bound.
     */
    private lateinit var brandInfo: BrandInfo

    // One extra row for the brand count header
    override fun getItemCount() = if (brands.isEmpty()) 0 else brands.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_CONTENT
    }

    override fun onBindViewHolder(holder: BaseAllBrandHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> holder.bindBrandCount(brandInfo.brandCount, R.string.screen_brands_all_brands_count)
            // Content rows are offset by the header. With 3 brands the count is 4, and positions 1
            // to 3 read brands[0] to brands[2].
            TYPE_CONTENT -> holder.bindBrand(brands[position - 1])
            else -> Console.log(Companion, "Incorrect viewType ")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAllBrandHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderBrandHolder(parent.inflateView(R.layout.item_search_result_label_brand, parent, false))
            TYPE_CONTENT -> ContentBrandHolder(
                parent.inflateView(R.layout.item_brand,
                    parent,
                    false),
                clickListenerItem)
            else -> {
                Console.log(Companion, "Incorrect viewType ")
                // An unknown view type is logged and then rejected, so no holder is created for
                // it.
                throw IllegalArgumentException("Incorrect viewType $viewType")
            }
        }
    }

    fun setData(brandInfo: BrandInfo) {
        this.brandInfo = brandInfo
        brands.clear()
        brands.addAll(brandInfo.brands)

        // A full refresh is used because both the header count and every content row may have
        // changed.
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_CONTENT = 1
    }
}
