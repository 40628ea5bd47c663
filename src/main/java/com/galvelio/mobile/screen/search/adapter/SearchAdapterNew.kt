/*
 * Backs a RecyclerView of search results: an optional count header at the top, content rows of
 * general, multiple-model and grouped-model items, and an optional loader or button row at the
 * end, with every content row drawn as a collapsed row when images are turned off. All rows live
 * in one list, and the three flag setters insert or remove the header and footer rows, each
 * reporting its own insert or remove. A single selection is tracked by adapter position in a
 * sparse boolean array. The click handlers move that selection, expand or collapse model rows,
 * cancel the running call through a callback and report the chosen product. Model rows get a
 * nested drop-down adapter cached per position, whose child taps come back through
 * onDropDownItemClick, and clearData resets rows, flags, selection and cached drop-downs together.
 */
package com.galvelio.mobile.screen.search.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvelio.mobile.R
import com.galvelio.mobile.screen.search.holder.ViewHolderCollapsed
import com.galvelio.mobile.screen.search.holder.ViewHolderFooterButton
import com.galvelio.mobile.screen.search.holder.ViewHolderFooterProgress
import com.galvelio.mobile.screen.search.holder.ViewHolderGeneral
import com.galvelio.mobile.screen.search.holder.ViewHolderGroupedModelNumbers
import com.galvelio.mobile.screen.search.holder.ViewHolderHeader
import com.galvelio.mobile.screen.search.holder.ViewHolderMultipleModelNumbers
import com.galvelio.mobile.screen.search.model.SearchItemData

import app.ui.binding.ItemSearchResultLabelNewBinding
import app.ui.binding.ItemSpSearchBinding
import app.ui.binding.ItemSpSearchCollapsedBinding
import app.ui.binding.ItemSpSearchExpandedBinding
import app.ui.binding.ItemSpSearchViewAllButtonBinding

import reporting.FailureReporter

import java.util.Objects

/**
 * onItemClick receives product id, product version integration id, model number and product
 * integration id in that order. onShouldCancelCall runs before a selection moves and before the
 * footer callback. onKeyboardHide runs when a collapsed-mode tap lands on a model row.
 */
class SearchAdapterNew(
    val onFooterButtonClick: (SearchItemData.FooterButtonItem) -> Unit,
    val onItemClick: (Int, String, String, String) -> Unit,
    val onShouldCancelCall: () -> Unit,
    val onKeyboardHide: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; header, loader and footer rows share this list with content rows, so
     * every position counts them too.
     */
    private val data = arrayListOf<SearchItemData>()
    /**
     * Maps the selected adapter position to true; handlers delete the old key before putting a new
     * one, so at most one true entry is expected.
     */
    private val clickedArray = SparseBooleanArray()
    /**
     * Drop-down adapters keyed by the parent row's adapter position; entries are created on first
     * bind and are dropped only by clearData.
     */
    private val dropDownListAdapterMap = linkedMapOf<Int, SearchAdapterModelNumber>()

    /**
     * A single object, so contains and indexOf locate the loader row without a separate reference
     * being kept.
     */
    private val footerProgressItem = SearchItemData.FooterLoadingItem
    /**
     * The add and remove methods look the header and button rows up by equality with the current
     * value of these properties.
     */
    var headerCountItem = SearchItemData.HeaderCounterItem(0)
    var footerButtonItem = SearchItemData.FooterButtonItem("")

    var enabledFooterButtonItem = false
        set(value) {
            // Returning on an unchanged value keeps repeated assignments from inserting or
            // removing the row twice.
            if (value == field) return

            field = value

            if (field) {
                addFooterButtonItem()
            } else {
                removeFooterButtonItem()
            }
        }

    /**
     * The loader is appended only when the list already holds rows; enabling it on an empty list
     * leaves the flag true with no row, so isLoadingItem never matches.
     */
    var enabledFooterProgressItem = false
        set(value) {
            if (value == field) return

            field = value

            if (field) {
                addFooterProgressItem()
            } else {
                removeFooterProgressItem()
            }
        }

    /**
     * The header always goes to position 0, so enabling it shifts every other row down by one.
     */
    var enabledHeaderCountItem = false
        set(value) {
            if (value == field) return

            field = value

            if (field) {
                addHeaderCountItem()
            } else {
                removeHeaderCountItem()
            }
        }

    var searchString: String = ""
    var enabledDisplayImage: Boolean = true
        set(value) {
            if (value == field) return

            field = value

            // The view type of every content row depends on this flag, so the whole list is
            // rebound rather than single rows.
            notifyDataSetChanged()
        }
    /**
     * Set to true by each click handler and handed by reference to the expandable holders.
     */
    var enableExpandAnimationOutside: Boolean = false

    // Add data wrapper
    private fun add(items: SearchItemData) {
        data.add(items)
        notifyItemInserted(data.lastIndex)
    }

    private fun removeFooterButtonItem() {
        with(data) {
            val index = indexOf(footerButtonItem)
            if (index != -1) {
                removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    private fun addFooterButtonItem() {
        with(data) {
            if (!contains(footerButtonItem)) {
                data.add(footerButtonItem)
                notifyItemInserted(lastIndex)
            }
        }
    }

    private fun addFooterProgressItem() {
        with(data) {
            // Skips the append on an empty list or when the loader is already present.
            if (isNotEmpty() && !contains(footerProgressItem)) {
                add(footerProgressItem)
                notifyItemInserted(lastIndex)
            }
        }
    }

    private fun removeFooterProgressItem() {
        with(data) {
            // The loader may never have been added, for example while the list was empty, so
            // removal is reported only for a row that was actually present.
            val index = indexOf(footerProgressItem)
            if (index != -1) {
                removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    private fun addHeaderCountItem() {
        with(data) {
            // Checks only the type of the row at position 0, so any header instance already there
            // counts as present.
            if (getOrNull(0) !is SearchItemData.HeaderCounterItem) {
                add(0, headerCountItem)
                notifyItemInserted(0)
            }
        }
    }

    private fun removeHeaderCountItem() {
        with(data) {
            remove(headerCountItem)
            notifyItemRemoved(0)
        }
    }

    /**
     * Each item gets its own insert notice; rows land after any footer row already in the list,
     * since add always appends at the end.
     */
    fun addAll(items: List<SearchItemData>) {
        items.forEach { item ->
            add(item)
        }
    }

    // Clear wrapper
    fun clearData() {
        // The list is emptied before the flags are reset, so the footer removals find no row and
        // the single notifyDataSetChanged below reports the change; resetting the flags lets a
        // later true assignment add the rows again.
        with(data) {
            clear()
            enabledHeaderCountItem = false
            enabledFooterProgressItem = false
            enabledFooterButtonItem = false
        }

        // Cached drop-downs and the selection are keyed by position, so they are dropped along
        // with the rows.
        dropDownListAdapterMap.clear()
        clickedArray.clear()

        notifyDataSetChanged()
    }

    /**
     * Each type check also tests its flag, so a header, loader or footer object left in the list
     * after its flag went false is not classified here and falls through to the collapsed or error
     * branch.
     */
    private fun isLoadingItem(position: Int): Boolean {
        return enabledFooterProgressItem && data[position] is SearchItemData.FooterLoadingItem
    }

    private fun isHeaderItem(position: Int): Boolean {
        // The header also has to sit at position 0 to count.
        return enabledHeaderCountItem && data[position] is SearchItemData.HeaderCounterItem && position == 0
    }

    private fun isFooterItem(position: Int): Boolean {
        return enabledFooterButtonItem && data[position] is SearchItemData.FooterButtonItem
    }

    /**
     * Ignores position: with images off, every row that is not a header, loader or footer maps to
     * the collapsed type, because getItemViewType checks this before the other content types.
     */
    private fun isCollapsedItem(): Boolean {
        return !enabledDisplayImage
    }

    private fun isGeneralItem(position: Int): Boolean {
        return enabledDisplayImage && data[position] is SearchItemData.GeneralItem
    }

    private fun isMultipleModelsItem(position: Int): Boolean {
        return enabledDisplayImage && data[position] is SearchItemData.MultipleModelNumbersItem
    }

    private fun isGroupedModelsItem(position: Int): Boolean {
        return enabledDisplayImage && data[position] is SearchItemData.GroupedModelNumbersItem
    }

    private fun getDropDownListAdapter(
        parentPosition: Int,
        dropDownItemList: List<SearchItemData.DropDownItem>,
    ): SearchAdapterModelNumber {
        // Returns the adapter cached for this position, creating and storing one on first use.
        // Once one is cached, the list passed by later binds is not applied, so the child rows
        // stay those of the first bind at that position. Each adapter reports child taps to
        // onDropDownItemClick.
        return with(dropDownListAdapterMap) {
            if (containsKey(parentPosition)) {
                get(parentPosition) ?: run {
                    SearchAdapterModelNumber(
                        dropDownItemList,
                        parentPosition,
                        ::onDropDownItemClick
                    )
                }

            } else {
                SearchAdapterModelNumber(
                    dropDownItemList,
                    parentPosition,
                    ::onDropDownItemClick
                ).apply {
                    put(parentPosition, this)
                }
            }
        }
    }

    private fun cancelCurrentCall() =
        onShouldCancelCall()

    private fun hideKeyboard() =
        onKeyboardHide()

    private fun performCall(
        productId: Int,
        productVersionIntegrationId: String,
        modelNumber: String,
        productIntegrationId: String,
    ) =
        onItemClick(productId, productVersionIntegrationId, modelNumber, productIntegrationId)

    /**
     * Records the position as the single selection; callers delete any previous key first.
     */
    private fun setSelectedItem(position: Int) =
        clickedArray.put(position, true)

    private fun cleanSelections(position: Int) =
        clickedArray.delete(position)

    private fun disableDropDownItemSelection(parentPosition: Int) {
        // Nothing happens when no drop-down is cached for this row. The cast to DropDownItem shows
        // that the index and list used inside run are the drop-down's child rows; a chosen child
        // has its mark removed and its isSelected cleared.
        dropDownListAdapterMap.takeIf { it.containsKey(parentPosition) }
            ?.get(parentPosition)
            ?.run {
                getSelectedItem().let {
                    cleanSelections(it)

                    if (it != -1) {
                        (data[it] as SearchItemData.DropDownItem).isSelected = false
                    }
                }
            }
    }

    private fun getSelectedItem(): Int {
        // indexOfValue gives an index in the array's internal order, and keyAt turns it back into
        // the adapter position. With no true entry the result is -1, which callers treat as no
        // selection and getOrNull turns into null.
        val index = clickedArray.indexOfValue(true)
        if (index != -1) {
            return clickedArray.keyAt(index)
        }

        return -1
    }

    /**
     * Handles taps on collapsed rows, where any item type can appear. A general row becomes the
     * selection, is rebound and has its product reported. A model row is recorded in clickedArray
     * but keeps isSelected false and is marked expanded; the keyboard is then hidden and the
     * method returns without a rebind or a report. Tapping the already selected row does nothing
     * for a general row.
     */
    internal fun onGeneralCollapsedItemClick(position: Int) {
        // -1 is RecyclerView.NO_POSITION, which a holder gets for a row that is no longer bound;
        // such taps are ignored.
        if (position == -1) return

        enableExpandAnimationOutside = true
        val selectedItem = getSelectedItem()

        if (selectedItem == -1) {
            cancelCurrentCall()
            setSelectedItem(position)
            // isSelected is set first for every type. The model-row blocks below reset it, and the
            // check after them is what tells the two kinds apart.
            data[position].isSelected = true

            (data[position] as? SearchItemData.MultipleModelNumbersItem)?.apply {
                isSelected = false
                enableAnimation = false
                isExpanded = true
            }

            (data[position] as? SearchItemData.GroupedModelNumbersItem)?.apply {
                isSelected = false
                enableAnimation = false
                isExpanded = true
            }

            if (!data[position].isSelected) {
                hideKeyboard()
                return
            }

            notifyItemChanged(position, Unit)

            (data[position] as? SearchItemData.GeneralItem)?.let {
                performCall(
                    it.productId,
                    it.productVersionIntegrationId,
                    it.modelNumber,
                    it.productIntegrationId
                )
            }

        } else if (selectedItem != position) {
            cancelCurrentCall()
            cleanSelections(selectedItem)
            data[selectedItem].isSelected = false

            (data[selectedItem] as? SearchItemData.MultipleModelNumbersItem)?.apply {
                // The previous row collapses without animation in this handler, while the
                // image-mode handlers animate it.
                enableAnimation = false
                isExpanded = false
                disableDropDownItemSelection(selectedItem)
            }
            (data[selectedItem] as? SearchItemData.GroupedModelNumbersItem)?.apply {
                enableAnimation = false
                isExpanded = false
                disableDropDownItemSelection(selectedItem)
            }

            notifyItemChanged(selectedItem, Unit)
            setSelectedItem(position)
            data[position].isSelected = true

            (data[position] as? SearchItemData.MultipleModelNumbersItem)?.apply {
                isSelected = false
                // Moving from an existing selection animates the new expansion, while a first
                // selection in this handler does not.
                enableAnimation = true
                isExpanded = true
            }
            (data[position] as? SearchItemData.GroupedModelNumbersItem)?.apply {
                isSelected = false
                enableAnimation = true
                isExpanded = true
            }

            if (!data[position].isSelected) {
                hideKeyboard()
                return
            }

            notifyItemChanged(position, Unit)

            (data[position] as? SearchItemData.GeneralItem)?.let {
                performCall(
                    it.productId,
                    it.productVersionIntegrationId,
                    it.modelNumber,
                    it.productIntegrationId
                )
            }

        } else if (selectedItem == position && !data[position].isSelected) {
            (data[position] as? SearchItemData.MultipleModelNumbersItem)?.let {
                it.isSelected = false
                // Animation is enabled only if the row was collapsed before this tap. For example,
                // isExpanded false gives enableAnimation true, and isExpanded then becomes true
                // because enabledDisplayImage is false in collapsed mode.
                it.enableAnimation = !it.isExpanded
                it.isExpanded = !enabledDisplayImage
            }
            (data[position] as? SearchItemData.GroupedModelNumbersItem)?.let {
                it.isSelected = false
                it.enableAnimation = !it.isExpanded
                it.isExpanded = !enabledDisplayImage
            }

            hideKeyboard()
        }
    }

    /**
     * Image-mode tap on a general row. With no selection it selects the row, rebinds it and
     * reports the product. With another row selected it deselects that row, collapses it with
     * animation and clears its drop-down choice if it is a model row, then selects this row. A
     * repeat tap reports again only when isSelected was cleared meanwhile, for example by
     * enableItemSelection(false), which keeps the position in clickedArray.
     */
    internal fun onGeneralItemClick(position: Int) {
        if (position == -1) return

        enableExpandAnimationOutside = true
        val selectedItem = getSelectedItem()

        if (selectedItem == -1) {
            // The running call is cancelled before any report below starts a new one.
            cancelCurrentCall()
            setSelectedItem(position)
            data[position].isSelected = true
            notifyItemChanged(position, Unit)

            (data[position] as? SearchItemData.GeneralItem)?.let {
                performCall(
                    it.productId,
                    it.productVersionIntegrationId,
                    it.modelNumber,
                    it.productIntegrationId
                )
            }

        } else if (selectedItem != position) {
            cancelCurrentCall()
            cleanSelections(selectedItem)
            data[selectedItem].isSelected = false

            (data[selectedItem] as? SearchItemData.MultipleModelNumbersItem)?.apply {
                enableAnimation = true
                isExpanded = false
                disableDropDownItemSelection(selectedItem)
            }
            (data[selectedItem] as? SearchItemData.GroupedModelNumbersItem)?.apply {
                enableAnimation = true
                isExpanded = false
                disableDropDownItemSelection(selectedItem)
            }

            notifyItemChanged(selectedItem, Unit)
            setSelectedItem(position)
            data[position].isSelected = true

            notifyItemChanged(position)
            (data[position] as? SearchItemData.GeneralItem)?.let {
                performCall(
                    it.productId,
                    it.productVersionIntegrationId,
                    it.modelNumber,
                    it.productIntegrationId
                )
            }

        } else if (selectedItem == position) {
            (data.getOrNull(selectedItem) as? SearchItemData.GeneralItem)?.let {
                if (!it.isSelected) {
                    it.isSelected = true
                    notifyItemChanged(selectedItem, Unit)

                    performCall(
                        it.productId,
                        it.productVersionIntegrationId,
                        it.modelNumber,
                        it.productIntegrationId
                    )
                }
            }
        }
    }

    /**
     * A tap on a multiple-model row only moves the selection and expands or collapses the row; no
     * product is reported until a child in its drop-down is chosen. The row at position must be a
     * MultipleModelNumbersItem, because these casts are not safe casts and any other type throws
     * ClassCastException. A repeat tap toggles isExpanded and clears the drop-down's chosen child.
     */
    internal fun onMultipleModelNumbersItemClick(position: Int) {
        if (position == -1) return

        enableExpandAnimationOutside = true
        val selectedItem = getSelectedItem()

        if (selectedItem == -1) {
            cancelCurrentCall()
            // The position goes into clickedArray while the row's own isSelected stays false, so
            // getLastSelectedItemData still returns this row.
            setSelectedItem(position)
            (data[position] as SearchItemData.MultipleModelNumbersItem).apply {
                isSelected = false
                enableAnimation = true
                isExpanded = true
            }
            notifyItemChanged(position, Unit)

        } else if (selectedItem != position) {
            cancelCurrentCall()
            cleanSelections(selectedItem)
            data[selectedItem].isSelected = false

            (data[selectedItem] as? SearchItemData.MultipleModelNumbersItem)?.apply {
                enableAnimation = true
                isExpanded = false
                disableDropDownItemSelection(selectedItem)
            }

            (data[selectedItem] as? SearchItemData.GroupedModelNumbersItem)?.apply {
                enableAnimation = true
                isExpanded = false
                disableDropDownItemSelection(selectedItem)
            }

            notifyItemChanged(selectedItem, Unit)
            setSelectedItem(position)

            (data[position] as SearchItemData.MultipleModelNumbersItem).apply {
                isSelected = false
                enableAnimation = true
                isExpanded = true
            }

            notifyItemChanged(position, Unit)

        } else if (selectedItem == position) {
            cancelCurrentCall()

            (data[position] as SearchItemData.MultipleModelNumbersItem).apply {
                isSelected = false
                enableAnimation = true
                isExpanded = !isExpanded
            }

            disableDropDownItemSelection(selectedItem)
            notifyItemChanged(position, Unit)
        }
    }

    /**
     * Follows the multiple-model handler, but with safe casts: a row of another type at position
     * is still recorded as selected, with no flags changed. On a repeat tap the drop-down choice
     * is cleared inside the cast block.
     */
    internal fun onGroupedModelNumbersItemClick(position: Int) {
        if (position == -1) return

        enableExpandAnimationOutside = true
        val selectedItem = getSelectedItem()

        if (selectedItem == -1) {
            cancelCurrentCall()
            setSelectedItem(position)
            (data[position] as SearchItemData.GroupedModelNumbersItem).apply {
                isSelected = false
                enableAnimation = true
                isExpanded = true
            }
            notifyItemChanged(position, Unit)

        } else if (selectedItem != position) {
            cancelCurrentCall()
            cleanSelections(selectedItem)
            data[selectedItem].isSelected = false

            (data[selectedItem] as? SearchItemData.MultipleModelNumbersItem)?.apply {
                enableAnimation = true
                isExpanded = false
                disableDropDownItemSelection(selectedItem)
            }

            (data[selectedItem] as? SearchItemData.GroupedModelNumbersItem)?.apply {
                enableAnimation = true
                isExpanded = false
                disableDropDownItemSelection(selectedItem)
            }

            notifyItemChanged(selectedItem, Unit)
            setSelectedItem(position)

            (data[position] as? SearchItemData.GroupedModelNumbersItem)?.apply {
                isSelected = false
                enableAnimation = true
                isExpanded = true
            }

            notifyItemChanged(position, Unit)

        } else if (selectedItem == position) {
            cancelCurrentCall()

            (data[position] as? SearchItemData.GroupedModelNumbersItem)?.apply {
                isSelected = false
                enableAnimation = true
                isExpanded = !isExpanded
                disableDropDownItemSelection(selectedItem)
            }

            notifyItemChanged(position, Unit)
        }
    }

    /**
     * Handles a child tap inside a model row's drop-down. The selection and the refreshes
     * (updateItem) belong to the drop-down adapter, not to this adapter's clickedArray. A first
     * child is marked and reported, a different child takes over the mark and is reported, and
     * nothing happens when no drop-down is cached for parentPosition.
     */
    internal fun onDropDownItemClick(parentPosition: Int, childPosition: Int) {
        dropDownListAdapterMap.takeIf { it.containsKey(parentPosition) }
            ?.get(parentPosition)
            ?.run {
                val selectedItem = getSelectedItem()

                // Here the selected index and childPosition both index the drop-down's own list
                // from data.
                if (selectedItem == -1) {
                    cancelCurrentCall()
                    setSelectedItem(childPosition)
                    (data[childPosition] as SearchItemData.DropDownItem).isSelected = true
                    updateItem(childPosition)

                    (data[childPosition] as SearchItemData.DropDownItem).apply {
                        performCall(productId, productVersionIntegrationId, modelNumber, productIntegrationId)
                    }

                } else if (selectedItem != childPosition) {
                    cancelCurrentCall()

                    cleanSelections(selectedItem)
                    (data[selectedItem] as SearchItemData.DropDownItem).isSelected = false
                    updateItem(selectedItem)

                    setSelectedItem(childPosition)
                    (data[childPosition] as SearchItemData.DropDownItem).isSelected = true
                    updateItem(childPosition)

                    (data[childPosition] as SearchItemData.DropDownItem).apply {
                        performCall(productId, productVersionIntegrationId, modelNumber, productIntegrationId)
                    }
                } else if (selectedItem == childPosition) {
                    (data[selectedItem] as SearchItemData.DropDownItem).takeIf {
                        // A repeat tap on the chosen child reports again only when its mark was
                        // cleared meanwhile, for example by enableItemSelection(false).
                        !it.isSelected
                    }?.run {
                        isSelected = true
                        updateItem(selectedItem)
                        performCall(productId, productVersionIntegrationId, modelNumber, productIntegrationId)
                    }
                }

                (this@SearchAdapterNew.data.getOrNull(parentPosition) as? SearchItemData.GroupedModelNumbersItem)?.let {
                    it.lastSelectedProductId = (data[childPosition] as SearchItemData.DropDownItem).productId
                }

            }
    }

    /**
     * Cancels the running call, then passes the item to the constructor callback; the button
     * holder reaches this method through the lambda built in onCreateViewHolder.
     */
    internal fun onFooterButtonClick(itemData: SearchItemData.FooterButtonItem) {
        onShouldCancelCall()
        onFooterButtonClick.invoke(itemData)
    }

    /**
     * Counts only content rows; for example a header, three results and a loader give 3. The empty
     * check returns the same 0 that the count would.
     */
    fun getItemCountNormalType(): Int =
        if (data.isEmpty()) {
            0
        } else {
            data.count { it !is SearchItemData.FooterButtonItem && it !is SearchItemData.FooterLoadingItem && it !is SearchItemData.HeaderCounterItem }
        }

    /**
     * Returns true at the first content row instead of counting them all.
     */
    fun hasDataItems(): Boolean =
        data.any {
            it !is SearchItemData.HeaderCounterItem
                    && it !is SearchItemData.FooterLoadingItem
                    && it !is SearchItemData.FooterButtonItem
        }

    /**
     * With no selection the index is -1 and getOrNull returns null. When a drop-down child was
     * chosen, this returns the parent model row, since child choices are not kept in clickedArray.
     */
    fun getLastSelectedItemData(): SearchItemData? {
        val selectedItem = getSelectedItem()
        return data.getOrNull(selectedItem)
    }

    /**
     * Changes the shown button row in place and rebinds it; nothing happens when the button row is
     * not in the list.
     */
    fun updateFooterButtonItemState(text: String) {
        with(data) {
            if (contains(footerButtonItem)) {
                indexOf(footerButtonItem).let { index ->
                    (get(index) as? SearchItemData.FooterButtonItem)?.buttonText = text
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun updateLastSelectedItem(itemData: SearchItemData) {
        var index: Int

        with(data) {
            // General items are matched by product id, all others by equality
            index = indexOfFirst { item ->
                if (item is SearchItemData.GeneralItem && itemData is SearchItemData.GeneralItem) {
                    item.productId == itemData.productId
                } else {
                    item == itemData
                }
            }

            // The row is replaced at the same position, so clickedArray and the drop-down cache,
            // both keyed by position, still refer to it; with no match nothing changes.
            if (index != -1) {
                set(index, itemData)
                notifyItemChanged(index, Unit)
            }
        }
    }

    // View type ids, matched in onCreateViewHolder
    override fun getItemViewType(position: Int): Int =
        when {
            // Order matters: the header, loader and footer are checked before the collapsed type,
            // so those rows keep their own layouts with images off, and the collapsed type wins
            // over every content type.
            isHeaderItem(position) -> -4
            isLoadingItem(position) -> -1
            isFooterItem(position) -> -3

            isCollapsedItem() -> -5
            isMultipleModelsItem(position) -> -7
            isGroupedModelsItem(position) -> -6
            isGeneralItem(position) -> -2

            else -> 0.apply {
                FailureReporter.report("Incorrect by position SearchAdapterNew")
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class, which onCreateViewHolder chose from this position's view
        // type; the casts below rely on that mapping.
        with(data[position]) {
            if (holder is ViewHolderHeader) {
                (this as SearchItemData.HeaderCounterItem).run {
                    // The header gets the current image mode on every bind, and changing
                    // enabledDisplayImage rebinds all rows.
                    isImageEnabled = enabledDisplayImage
                    holder.onBind(itemData = this)
                }

            } else if (holder is ViewHolderGeneral) {
                holder.onBind(itemData = this as SearchItemData.GeneralItem)

            } else if (holder is ViewHolderMultipleModelNumbers) {
                (this as SearchItemData.MultipleModelNumbersItem).run {
                    holder.onBind(
                        itemData = this,
                        dropDownListAdapter = getDropDownListAdapter(
                            position,
                            dropDownItemList
                        )
                    )
                }

            } else if (holder is ViewHolderGroupedModelNumbers) {
                (this as SearchItemData.GroupedModelNumbersItem).run {
                    holder.onBind(
                        itemData = this,
                        dropDownListAdapter = getDropDownListAdapter(
                            position,
                            dropDownItemList
                        )
                    )
                }

            } else if (holder is ViewHolderFooterButton) {
                holder.onBind(itemData = this as SearchItemData.FooterButtonItem)

            } else if (holder is ViewHolderFooterProgress) {
                holder.onBind()

            } else if (holder is ViewHolderCollapsed) {
                // Gets the row without a cast, because collapsed mode shows every content type
                // through this holder.
                holder.onBind(itemData = this)

            } else {
                FailureReporter.report("Incorrect holder in onBindViewHolderSearchAdapterNew")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -4 -> {
                val binding = ItemSearchResultLabelNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderHeader(binding)
            }

            -2 -> {
                val binding = ItemSpSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // General holders send taps to onGeneralItemClick; collapsed holders below use
                // onGeneralCollapsedItemClick, which handles every item type.
                ViewHolderGeneral(binding, ::onGeneralItemClick)
            }

            -6 -> {
                val binding = ItemSpSearchExpandedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Both model types share the expanded layout and get a reference to the
                // enableExpandAnimationOutside property, so the holder can reach the same flag
                // that the click handlers set.
                ViewHolderGroupedModelNumbers(binding, ::onGroupedModelNumbersItemClick, ::enableExpandAnimationOutside)
            }

            -7 -> {
                val binding = ItemSpSearchExpandedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderMultipleModelNumbers(binding, ::onMultipleModelNumbersItemClick, ::enableExpandAnimationOutside)
            }

            -5 -> {
                val binding = ItemSpSearchCollapsedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderCollapsed(binding, ::onGeneralCollapsedItemClick)
            }

            -1 -> {
                // The loader row is inflated from a plain layout instead of a binding;
                // requireNonNull throws on a null view.
                val view: View = Objects.requireNonNull(getView(parent))
                ViewHolderFooterProgress(view)
            }

            -3 -> {
                val binding = ItemSpSearchViewAllButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderFooterButton(binding) { onFooterButtonClick(it) }
            }

            else -> {
                FailureReporter.report("Incorrect viewType SearchAdapterNew")
                // RecyclerView takes no null holder: an unknown type stops here.
                throw IllegalArgumentException("Incorrect viewType SearchAdapterNew")
            }
        }
    }

    private fun getView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.item_progress_view, parent, false)

    override fun getItemCount(): Int =
        data.size

    /**
     * Turns the mark of the current selection on or off without moving the selection. clickedArray
     * is left untouched, so a later tap on the same row can report again. For model rows the mark
     * is on the chosen child in the cached drop-down, refreshed through its updateItem; other rows
     * are changed and rebound directly. Nothing happens when nothing is selected or the mark
     * already matches.
     */
    fun enableItemSelection(enabled: Boolean) {
        val selectedItem = getSelectedItem()
        val selectedData = data.getOrNull(selectedItem)

        selectedData?.also {
            when (it) {
                is SearchItemData.MultipleModelNumbersItem,
                is SearchItemData.GroupedModelNumbersItem -> {
                    dropDownListAdapterMap[selectedItem]?.apply {
                        val indexSelectedDropDownItem = getSelectedItem()

                        // The cast shows that the list read here holds the drop-down's child rows,
                        // indexed by the drop-down's own selection.
                        val dropDownItemData =
                            data.getOrNull(indexSelectedDropDownItem) as? SearchItemData.DropDownItem

                        dropDownItemData?.let { dropDownItem ->
                            if (enabled) {
                                if (!dropDownItem.isSelected) {
                                    dropDownItem.isSelected = true
                                    updateItem(indexSelectedDropDownItem)
                                }

                            } else if (dropDownItem.isSelected) {
                                dropDownItem.isSelected = false
                                updateItem(indexSelectedDropDownItem)
                            }
                        }
                    }
                }
                else -> {
                    if (enabled) {
                        if (!it.isSelected) {
                            it.isSelected = true
                            notifyItemChanged(selectedItem, Unit)
                        }

                    } else if (it.isSelected) {
                        it.isSelected = false
                        notifyItemChanged(selectedItem, Unit)
                    }
                }
            }
        }
    }
}
