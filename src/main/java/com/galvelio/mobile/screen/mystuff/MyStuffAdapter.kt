package com.galvelio.mobile.screen.mystuff

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galvelio.mobile.R
import com.galvelio.mobile.model.vo.GridLayoutVO
import com.galvelio.mobile.screen.brand.AllBrandsAdapter
import logging.Console
import android.view.LayoutInflater
import app.ui.BaseGuideViewHolder

/**
 * Holds the list with an optional header first and footer last. getItemCount counts both, while
 * mCount, shown in the header, counts only the other rows.
 */
class MyStuffAdapter(private val myStuffListener: MyStuffListener) : RecyclerView.Adapter<BaseGuideViewHolder<GridLayoutVO>>() {

    /**
     * Items count.
     */
    private var mCount = 0

    /**
     * GridLayoutVO List.
     */
    private var mGridLayoutVoList: MutableList<GridLayoutVO> = ArrayList()

    /**
     * Add footer to the end of the list if it is not already added
     *
     * @param myStuffItems data set
     */
    private fun addFooterToListIfNeed(myStuffItems: MutableList<GridLayoutVO>) {
        // Found through GridLayoutVO equality with a freshly built footer marker.
        val footerItem = GridLayoutVO().apply { isFooterItem = true }
        if (mGridLayoutVoList.contains(footerItem)) {
            myStuffItems.add(myStuffItems.size, footerItem)
        }
    }

    /**
     * Add header to the beginning of the list if it is not already added
     *
     * @param myStuffItems data set
     */
    private fun addHeaderToListIfNeed(myStuffItems: MutableList<GridLayoutVO>) {
        // Found through GridLayoutVO equality with a freshly built header marker.
        val headerItem = GridLayoutVO().apply { isHeaderItem = true }
        if (!myStuffItems.contains(headerItem)) {
            myStuffItems.add(0, headerItem)
        }
    }

    /**
     * Return true if the list contains at least one item that is neither header nor footer
     *
     * @param myStuffItems data set
     */
    private fun hasContentItem(myStuffItems: List<GridLayoutVO>): Boolean {
        // Decides whether a removal leaves only header and footer.
        for (item in myStuffItems) {
            if (!item.isFooterItem && !item.isHeaderItem) {
                return true
            }
        }
        return false
    }

    /**
     * Update count value if need
     *
     * @param myStuffItems data set
     */
    private fun refreshCountValue(myStuffItems: List<GridLayoutVO>) {
        // Header and footer are found by equality with freshly built markers. Example: header, 3
        // products and footer give 5 items and mCount 3. When neither marker is present, mCount
        // keeps its previous value.
        val headerItem = GridLayoutVO().apply { isHeaderItem = true }
        val footerItem = GridLayoutVO().apply { isFooterItem = true }

        if (myStuffItems.contains(headerItem) && myStuffItems.contains(footerItem)) {
            mCount = myStuffItems.size - 2
        } else if (myStuffItems.contains(headerItem) || myStuffItems.contains(footerItem)) {
            mCount = myStuffItems.size - 1
        }
    }

    /**
     * Remove object from the list with some id
     *
     * @param productId id of the product which need to remove
     * @param newGridVoList list with header, product and footer
     */
    private fun removeElementFromList(productId: Int, newGridVoList: MutableList<GridLayoutVO>) {
        // The loop stops after the first match, so only one entry with this id is removed.
        // Removing inside the loop is only safe because of the break.
        val size = newGridVoList.size
        for (i in 0 until size) {
            if (productId == newGridVoList[i].id) {
                newGridVoList.remove(newGridVoList[i])
                break
            }
        }
    }

    /**
     * Add footer to the end of the list if it is not already added .
     */
    fun addFooter() {
        val footerItem = GridLayoutVO().apply { isFooterItem = true }
        if (!mGridLayoutVoList.contains(footerItem)) {
            mGridLayoutVoList.add(mGridLayoutVoList.size, footerItem)
        }
    }

    /**
     * This method returns the number of products as well as the number of
     * additional cells (Header, Footer), if any.
     *
     * @return the number of products and not changeable cells
     */
    override fun getItemCount(): Int {
        return mGridLayoutVoList.size
    }

    /**
     * Flags are checked in this order, so a row flagged as both header and footer is treated as a
     * header.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            mGridLayoutVoList[position].isHeaderItem -> {
                TYPE_HEADER
            }
            mGridLayoutVoList[position].isFooterItem -> {
               TYPE_FOOTER
            }
            else -> {
                TYPE_CONTENT
            }
        }
    }

    /**
     * This method binds product in cells.
     *
     * @param myStuffItemViewHolder view holder
     * @param position current item position
     */
    override fun onBindViewHolder(myStuffItemViewHolder: BaseGuideViewHolder<GridLayoutVO>, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                // The header shows mCount, not data from its own item.
                myStuffItemViewHolder.bindDataWithCounter(mCount)
            }
            TYPE_CONTENT -> {
                myStuffItemViewHolder.bindData(mGridLayoutVoList[position])
            }
            TYPE_FOOTER -> {
                // The footer has no data; binding only wires its button.
                myStuffItemViewHolder.bindData(null)
            }
            else -> Console.logError(AllBrandsAdapter, "Incorrect viewType ")
        }
    }

    /**
     * This method create viewholder for the current item position.
     *
     * @param parent parent viewgroup.
     * @param viewType current type of the item.
     * @return new view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseGuideViewHolder<GridLayoutVO> {
        return when (viewType) {
            TYPE_HEADER -> {
                MyStuffHeaderVH(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_search_result_label, parent, false
                    )
                )
            }
            TYPE_CONTENT -> {
                MyStuffItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.sp_item_my_stuff, parent, false),
                    myStuffListener
                )
            }
            TYPE_FOOTER -> {
                MyStuffFooterVH(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_all_my_stuff_products_button, parent, false),
                    myStuffListener
                )
            }
            else -> {
                // Only the three TYPE_ values are expected; any other type is logged and fails, as
                // RecyclerView takes no null holder.
                Console.logError(Companion, "Incorrect viewType ")
                throw IllegalArgumentException("Incorrect viewType $viewType")
            }
        }
    }

    /**
     * This method removes a position from the list.
     *
     * @param gridLayoutVO product vo which need to remove from this data set
     */
    fun removeData(gridLayoutVO: GridLayoutVO) {
        // Works on a copy so DiffUtil can compare the current list with the result.
        val newGridVoList = ArrayList<GridLayoutVO>()
        newGridVoList.addAll(mGridLayoutVoList)
        val productId = gridLayoutVO.id

        removeElementFromList(productId, newGridVoList)

        // If only header and footer would remain, the whole list is cleared, so they disappear
        // too.
        if (hasContentItem(newGridVoList)) {
            val diffResult = DiffUtil.calculateDiff(DiffCallbackMyStuff(mGridLayoutVoList, newGridVoList))
            diffResult.dispatchUpdatesTo(this)
            mGridLayoutVoList.clear()
            mGridLayoutVoList.addAll(newGridVoList)
            refreshCountValue(mGridLayoutVoList)
            // The header row is rebound because mCount changed, and the diff does not compare
            // counts.
            notifyItemChanged(0)
        } else {
            mGridLayoutVoList.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Remove footer from the end of the list
     */
    fun removeFooter() {
        // Only a footer at the very end is removed.
        if (itemCount != 0) {
            val lastItem = mGridLayoutVoList.lastOrNull()
            if (lastItem != null && lastItem.isFooterItem) {
                mGridLayoutVoList.removeAt(mGridLayoutVoList.lastIndex)
                notifyItemRemoved(itemCount)
            }
        }
    }

    /**
     * This method updates list of products.
     *
     * @param newGridVoList represents the new list of updated products.
     */
    fun setData(newGridVoList: List<GridLayoutVO>) {
        // Works on a copy so adding the header and footer never changes the caller's list.
        val newGridVoList = ArrayList<GridLayoutVO>().apply {
            addAll(newGridVoList)
        }
        // Empty input gets no header or footer, so the adapter shows nothing.
        if(0<newGridVoList.size){
            addHeaderToListIfNeed(newGridVoList)
            addFooterToListIfNeed(newGridVoList)
        }
        val diffResult = DiffUtil.calculateDiff(DiffCallbackMyStuff(mGridLayoutVoList, newGridVoList))
        diffResult.dispatchUpdatesTo(this)
        mGridLayoutVoList.clear()
        mGridLayoutVoList.addAll(newGridVoList)
        refreshCountValue(mGridLayoutVoList)
        notifyItemChanged(0)
    }

    /**
     * This method set the item in the list at the specified position.
     *
     * @param position represents the index on which the item will be set.
     * @param gridLayoutVO represents the item which will be added to the list at the index.
     */
    fun setItem(position: Int, gridLayoutVO: GridLayoutVO) {
        // Replaces the entry without notifying the adapter, so the caller must trigger any
        // refresh.
        mGridLayoutVoList[position] = gridLayoutVO
    }

    companion object {
        /**
         * MyStuffItemDecoration reads TYPE_CONTENT to decide where dividers go.
         */
        const val TYPE_HEADER = 0
        const val TYPE_CONTENT = 1
        const val TYPE_FOOTER = 2
    }
}
