/*
 * Shows brand search results as a header with the result count, one row per brand and a footer
 * with a view-all button. setData stores the BrandInfo and its list, and clearData empties the
 * list. Both redraw everything. Positions are offset by one for the header, so with n brands the
 * footer sits at n + 1. With no brands the list holds only the footer.
 */
package com.galvelio.mobile.screen.brand

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.database.dao.manufacturer.BrandInfo
import com.galvelio.mobile.R
import app.ui.listeners.ItemClickListener
import logging.Console
import viewutils.inflateView

internal class SearchBrandsAdapter : RecyclerView.Adapter<BaseAllBrandHolder?> {
    private var brands: MutableList<BrandDTO> = ArrayList()
    /**
     * Kept only so the header row can read brandCount.
     */
    private var brandInfo: BrandInfo? = null
    private val clickListenerItem: ItemClickListener<BrandDTO>
    private val viewAllClickListener: View.OnClickListener

    constructor(clickListenerItem: ItemClickListener<BrandDTO>, viewAllClickListener: View.OnClickListener) {
        this.clickListenerItem = clickListenerItem
        this.viewAllClickListener = viewAllClickListener
    }

    fun clearData() {
        brands.clear()
        // After clearing, getItemCount returns 1, so only the footer remains. brandInfo is left as
        // it was.
        notifyDataSetChanged()
    }

    // A header and a footer around the brands; only the footer when there are none.
    override fun getItemCount(): Int {
        // For example, 3 brands give 5 rows.
        return if (brands.isEmpty()) 1 else brands.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 brands, position 0 is the header, 1 to 3 are brands and 4 is the footer. With
        // none, position 0 is the footer, because the empty check comes first.
        return if (brands.isEmpty() || position > brands.size) TYPE_FOOTER else if (position == 0) TYPE_HEADER else TYPE_CONTENT
    }

    override fun onBindViewHolder(brandHolder: BaseAllBrandHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> brandHolder.bindBrandCount(brandInfo?.brandCount, R.string.screen_search_search_results_count_label)
            // The footer ignores both arguments.
            TYPE_FOOTER -> brandHolder.bindBrandCount(0, 0)
            // Subtracts 1 to skip the header, so position 1 binds brands[0].
            TYPE_CONTENT -> brandHolder.bindBrand(brands[position - 1])
            else -> Console.logError(AllBrandsAdapter, "Incorrect viewType ")
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseAllBrandHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderBrandHolder(viewGroup.inflateView(R.layout.item_search_result_label_brand, viewGroup, false))
            TYPE_CONTENT -> ContentBrandHolder(viewGroup.inflateView(R.layout.item_brand, viewGroup, false), clickListenerItem)
            TYPE_FOOTER -> FooterBrandHolder(viewGroup.inflateView(R.layout.item_view_all_brands, viewGroup, false), viewAllClickListener)
            else -> {
                Console.logError(AllBrandsAdapter, "Incorrect viewType ")
                // An unknown type is logged and then fails fast, since no holder can be returned.
                throw IllegalArgumentException("Incorrect viewType $viewType")
            }
        }
    }

    fun setData(brandInfo: BrandInfo) {
        this.brandInfo = brandInfo
        // Holds the same list object that is inside brandInfo, so a later clearData also empties
        // brandInfo.brands.
        brands = brandInfo.brands as MutableList<BrandDTO>
        notifyDataSetChanged()
    }

    companion object {
        /**
         * These values only need to be distinct. getItemViewType returns them and the two when
         * blocks read them.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_CONTENT = 1
        private const val TYPE_FOOTER = 2
    }
}
