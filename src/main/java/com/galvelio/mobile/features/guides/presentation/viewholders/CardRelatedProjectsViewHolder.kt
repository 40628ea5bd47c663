/*
 * Binds a guide card that previews related products in a non-scrolling list and shows a "download
 * all" control in one of several states: button, progress, canceling or complete. bindData is the
 * entry point: it seeds the shared item cache, builds the list, sets the labels and click
 * handlers, then applies the download states and, on phones, the card margins. The host pushes
 * per-product download changes through the show, hide and update methods, and each stores the
 * adapter's resulting list in the companion cache. That cache is shared by every instance of this
 * holder and is read on the next bind. Clicks leave through the constructor callbacks.
 */
package com.galvelio.mobile.features.guides.presentation.viewholders

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.R
import com.galvelio.mobile.adapters.holders.BaseViewHolder
import com.galvelio.mobile.components.progressview.PrimaryProgressView
import com.galvelio.mobile.screen.guides.Card
import com.galvelio.mobile.screen.guides.DownloadAllButtonState
import com.galvelio.mobile.screen.guides.DownloadAllCompleteState
import com.galvelio.mobile.screen.guides.ProgressAllButtonState
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.StringUtilImpl
import com.galvelio.mobile.utils.configureMargins
import com.galvelio.mobile.utils.list.HideNonVisibleItemsRecyclerView
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import di.ResourceInteractor
import listeners.DebouncedClickListener
import recycler.applyDivider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import relatedproducts.DownloadProductClickListener
import relatedproducts.ProductPreviewAdapter
import downloads.ProductDownloadState
import models.RelatedProductItem

class CardRelatedProjectsViewHolder(
    onDownloadProductButtonClickListener: DownloadProductClickListener,
    private val onViewAllButtonClickListener: () -> Unit,
    private val onCardTitleClick: (Int, String) -> Unit,
    private val onDownloadAllButtonClickListener: () -> Unit,
    private val onStopAllDownloads: () -> Unit,
    itemView: View
) : BaseViewHolder<Card>(itemView), KoinComponent {

    /**
     * Koin injection is lazy, so each dependency is resolved on first access rather than at
     * construction.
     */
    private val productDao: ProductDAO by inject()
    private val stringUtil: StringUtil by inject()
    private val resourceInteractor: ResourceInteractor by inject()

    /**
     * Each view is looked up with findViewById only once per holder, on first use.
     */
    private val titleView: TextView by lazy { itemView.findViewById<TextView>(R.id.tvRelatedProjectsTitle) }
    private val completeView: TextView by lazy { itemView.findViewById<TextView>(R.id.downloadAllComplete) }
    private val progressLayout: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.downloadAllProgress) }
    private val progressBar: PrimaryProgressView by lazy { itemView.findViewById<PrimaryProgressView>(R.id.downloadAllProgressBar) }
    private val progressTextView: TextView by lazy { itemView.findViewById<TextView>(R.id.downloadAllProgressText) }
    private val cancelingView: TextView by lazy { itemView.findViewById<TextView>(R.id.downloadAllCanceling) }
    private val downloadAllButtonView: TextView by lazy { itemView.findViewById<TextView>(R.id.downloadAllButton) }
    private val rvProducts: HideNonVisibleItemsRecyclerView by lazy { itemView.findViewById<HideNonVisibleItemsRecyclerView>(R.id.rvRelatedProductsPreview) }
    private val viewAllButtonView: Button by lazy { itemView.findViewById<Button>(R.id.btnViewAll) }

    /**
     * Created eagerly, one per holder, and reattached to the list on every bind by initRecycler.
     */
    private val productAdapter = ProductPreviewAdapter(onDownloadProductButtonClickListener)


    /**
     * Returns the count label only when a visible position is given and the total exceeds it. With
     * 7 products and 4 visible, 7 > 4 gives the view-all label with 7 substituted. With 4 products
     * and 4 visible, the generic info label is returned, as it is whenever no position is passed.
     */
    private fun buildButtonText(itemCount: Int, lastItemVisiblePosition: Int? = null): String {
        return if (lastItemVisiblePosition != null && itemCount > lastItemVisiblePosition) {
            stringUtil.strSubstituteCount(
                itemView.context.getString(R.string.screen_product_info_related_projects_view_all),
                itemCount
            )
        } else {
            itemView.context.getString(R.string.screen_product_info_view_info_button)
        }
    }

    private fun initRecycler(list: List<RelatedProductItem>, totalCount: Int) {
        // Vertical scrolling is disabled so the rows lay out inside the card instead of scrolling
        // within it.
        rvProducts.layoutManager = object : LinearLayoutManager(itemView.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rvProducts.applyDivider(R.drawable.divider_line)
        rvProducts.adapter = productAdapter
        rvProducts.itemAnimator = null
        rvProducts.setHasFixedSize(true)
        // The listener captures the card's full product count, not the shortened list, so the
        // label compares the total against what is actually on screen.
        rvProducts.setLastVisiblePositionListener { lastItemVisiblePosition ->
            updateViewAllLabel(totalCount, lastItemVisiblePosition)
        }
        productAdapter.submitData(list)
    }

    private fun updateViewAllLabel(totalCount: Int, lastVisiblePosition: Int) {
        // Adds one to turn the last visible index into a count of visible rows. Index 3 becomes 4.
        val buttonText = buildButtonText(totalCount, lastVisiblePosition + 1)
        viewAllButtonView.text = buttonText
    }

    private fun onSaveReceiptClick(view: View) {
        // Reports the holder's adapter position together with the SAVE_RECEIPT card name.
        onCardTitleClick.invoke(
            adapterPosition,
            FirebaseAnalyticsTrackerImpl.CardName.SAVE_RECEIPT.cardName
        )
    }


    private fun onViewAllClick(view: View) {
        onViewAllButtonClickListener.invoke()
    }

    private fun onDownloadAllClick(view: View) {
        onDownloadAllButtonClickListener.invoke()
    }

    private fun onProgressAllClick(view: View) {
        // Acts only while the bar reports progress. It switches to the canceling view locally
        // before notifying the host, so the change shows before the next state bind.
        if (progressBar.isInProgress()) {
            cancelingView.makeVisible()
            progressLayout.makeGone()
            onStopAllDownloads.invoke()
        }
    }

    private fun bindDownloadAllButton(downloadAllButtonState: DownloadAllButtonState?) {
        // A null state leaves the button as it was last bound.
        downloadAllButtonState ?: return
        // Shown only when flagged visible and at least one product is not downloaded. With 3 such
        // products, "{count}" becomes "3" and the text is uppercased.
        if (downloadAllButtonState.visible && downloadAllButtonState.notDownloadedProductsCount > 0) {
            downloadAllButtonView.makeVisible()
            downloadAllButtonView.text = resourceInteractor
                .getString(R.string.screen_product_info_related_projects_download_all)
                .replace("{count}", downloadAllButtonState.notDownloadedProductsCount.toString())
                .uppercase()
            downloadAllButtonView.setOnClickListener { onDownloadAllClick(it) }
        } else {
            downloadAllButtonView.makeGone()
        }
    }

    private fun bindDownloadAllComplete(downloadAllCompleteState: DownloadAllCompleteState?) {
        downloadAllCompleteState ?: return
        if (downloadAllCompleteState.visible) {
            completeView.makeVisible()
        } else {
            completeView.makeGone()
        }
    }

    private fun bindProgressAllButton(progressAllButtonState: ProgressAllButtonState?) {
        progressAllButtonState ?: return
        if (progressAllButtonState.visible) {
            progressLayout.makeVisible()
            val progress = progressAllButtonState.currentProgress
            val quantity = progressAllButtonState.totalProgress
            progressBar.setProgress(progress)
            progressBar.setQuantity(quantity)
            // The formatted size has one leading "(" and one trailing ")" removed, then is
            // uppercased.
            progressTextView.text = StringUtilImpl.formatSize(itemView.context, progress, quantity)
                .removeSuffix(")")
                .removePrefix("(")
                .uppercase()
            // Tapping the progress area requests a stop, but only if the bar is in progress.
            progressLayout.setOnClickListener { onProgressAllClick(it) }
        } else {
            progressLayout.makeGone()
        }
    }

    private fun bindCardState(item: Card) {
        // The canceling view follows the card flag, and the three optional states are applied
        // afterwards. Each optional state skips itself when null.
        if (item.isCancelingAllRelatedProducts) {
            cancelingView.makeVisible()
        } else {
            cancelingView.makeGone()
        }
        bindDownloadAllButton(item.downloadAllButtonState)
        bindProgressAllButton(item.progressAllButtonState)
        bindDownloadAllComplete(item.downloadAllCompleteState)
    }

    private fun configMargins(productId: Int) {
        // If the product is not found, the margins are left untouched.
        val activeProduct = productDao.queryProductById(productId)
        val view = itemView.findViewById<CardView?>(R.id.cardRelated)
        activeProduct?.let {
            // An active product gets a bottom margin of 18. An unsupported, deactivated or
            // unlisted one gets 38.
            if (!it.isUnsupported && !it.isDeactivated && !it.isUnlisted) {
                view!!.configureMargins(10, 12, 10, 18)
            } else {
                view!!.configureMargins(10, 12, 10, 38)
            }
        }
    }

    fun hideRelatedProductProgress(productIntegrationId: String) {
        // The adapter returns the updated list, which is stored in the shared cache so a later
        // bind keeps the progress shown.
        relatedProductItems = productAdapter.hideProgressOnRelatedProject(productIntegrationId)
    }

    fun showRelatedProductProgress(productId: Int) {
        relatedProductItems = productAdapter.showProgressOnRelatedProject(productId)
    }

    fun updateRelatedProjects(stateMap: Map<Int, ProductDownloadState>) {
        // The cache is replaced only when the adapter returns a list.
        productAdapter.updateStates(stateMap)?.let {
            relatedProductItems = it
        }
    }

    override fun bindData(item: Card?) {
        // A null card binds nothing.
        item ?: return
        // Resizes the item view before its contents are bound.
        itemView.changeSizeItemView()
        // An existing cache takes precedence over this card's products. The card's list seeds the
        // cache only when it is null.
        item.relatedProductInfo?.let { relatedProductInfo ->
            relatedProductItems = relatedProductItems ?: relatedProductInfo.products

            // At most four items are shown, while the count passed on is the card's full list
            // size.
            initRecycler(relatedProductItems!!.take(4), relatedProductInfo.products.size)

            // Built without a visible position, so the generic label shows until the list reports
            // its last visible row.
            viewAllButtonView.text =
                buildButtonText(relatedProductInfo.products.size)
            viewAllButtonView.setOnClickListener { onViewAllClick(it) }
            // Title clicks go through a DebouncedClickListener constructed with 500.
            titleView.setOnClickListener(DebouncedClickListener({onSaveReceiptClick(it)}, 500))
        }
        bindCardState(item)
        // Margins are adjusted only on non-tablet devices.
        if (!resourceInteractor.isTablet) {
            configMargins(item.productId)
        }
    }

    companion object {
        // Cached related product items shared by all instances of this holder.
        private var relatedProductItems: List<RelatedProductItem>? = null

        /**
         * Replaces the shared cache. Passing null makes the next bind reseed it from that card's
         * products.
         */
        fun setRelatedProductItemList(items: List<RelatedProductItem>?) {
            relatedProductItems = items
        }
    }
}
