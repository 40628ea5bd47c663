/*
 * Shows the related-products card: up to four rows in a list that does not scroll, a view-all
 * button, and optional download-all, progress-all, cancel-all and complete indicators, each driven
 * by a nullable state on the Card. The row list is kept in a companion field that every holder
 * instance shares. The card seeds it, and the hide, show and update methods replace it with what
 * the adapter returns, so later binds reuse those changes. On phones, bind also looks the product
 * up in ProductDAO to pick the card's bottom margin.
 */
package app.guides.relatedproducts

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import app.downloads.RelatedProductItem
import app.download5.DownloadEvent
import app.ui.BaseGuideViewHolder
import app.analytics3.applyDivider
import listeners.ThrottledClickListener
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.R
import com.galvelio.mobile.components.progressview.PrimaryProgressView
import com.galvelio.mobile.screen.guides.Card
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.StringUtilImpl
import com.galvelio.mobile.utils.configureMargins
import com.galvelio.mobile.utils.list.HideNonVisibleItemsRecyclerView
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import java.util.Locale
import org.koin.mp.KoinPlatformTools
import relatedproducts.RelatedProductsAdapter
import relatedproducts.RelatedProductListener

internal class RelatedProductsViewHolder(
  listener: RelatedProductListener,
  private val onDownloadAllClick: () -> Unit,
  private val onViewAllClick: (View, List<RelatedProductItem>?) -> Unit,
  private val onProgressAllClick: () -> Unit,
  private val onInfoClick: () -> Unit,
  view: View
) : BaseGuideViewHolder<Card>(view) {

  /**
   * Both helpers are resolved from Koin on first use, with this holder acting as the
   * KoinComponent.
   */
  private val productDao: ProductDAO by lazy(KoinPlatformTools.defaultLazyMode(), ProductDaoProvider(this, null, null))

  private val stringUtil: StringUtil by lazy(KoinPlatformTools.defaultLazyMode(), StringUtilProvider(this, null, null))

  private val viewAllButton: Button by lazy { view.findViewById(R.id.ViewAllProjectsBtn) }
  private val downloadAllCompleteText: TextView by lazy { view.findViewById(R.id.DownloadAllCompleteText) }
  private val infoLink: TextView by lazy { view.findViewById(R.id.RelatedProductsInfoLink) }
  private val progressAllLayout: LinearLayout by lazy { view.findViewById(R.id.RPProgressAllLayout) }
  private val progressView: PrimaryProgressView by lazy { view.findViewById(R.id.PrimaryProgressView) }
  private val progressText: TextView by lazy { view.findViewById(R.id.TextProgressBar) }
  private val downloadAllText: TextView by lazy { view.findViewById(R.id.DownLoadAllText) }
  private val cancelAllText: TextView by lazy { view.findViewById(R.id.CancelAllBind) }
  private val adapter = RelatedProductsAdapter(listener)

  val recyclerView: HideNonVisibleItemsRecyclerView by lazy {
    view.findViewById(R.id.RelatedProjectsRecyclerView)
  }

  override fun bindData(model: Card?) {
    if (model != null) {
      changeSizeItemView(itemView)
      with(model.relatedProductInfo) {
        if (this != null) {
          // The shared list is seeded from the card only while empty or holding another product's
          // items, so progress changes written back by the methods below survive rebinding.
          if (relatedProductItems == null || relatedProductsOwnerId != model.productId) {
            relatedProductItems = products
            relatedProductsOwnerId = model.productId
          }
          // Only the first four items are shown, while the label counts every product on the card.
          // With 7 products, 4 rows are shown and the count used is 7.
          val items = relatedProductItems!!.take(4)
          val productsSize = products.size
          recyclerView.apply {
            layoutManager = object : LinearLayoutManager(itemView.context) {
              override fun canScrollVertically(): Boolean = false
            }
            applyDivider(R.drawable.divider_line)
            adapter = this@RelatedProductsViewHolder.adapter
            itemAnimator = null
            setHasFixedSize(true)
            // Once the list reports its last visible position, the label is rebuilt with that
            // position as the limit.
            lastVisiblePositionListener = { lastVisiblePosition ->
              viewAllButton.text = buildViewAllLabel(productsSize, lastVisiblePosition)
            }
          }
          adapter.submitData(items)
          // With no limit passed, this first label is always the view-info string.
          viewAllButton.text = buildViewAllLabel(products.size)

          // The click passes the whole shared list, including any progress written back, not just
          // the four rows shown.
          viewAllButton.setOnClickListener { onViewAllClick(it, relatedProductItems) }

          infoLink.setOnClickListener(ThrottledClickListener({ onInfoClick() }, 500))
        }
      }

      when (model.isCancelingAllRelatedProducts) {
        true -> cancelAllText.makeVisible()
        else -> cancelAllText.makeGone()
      }

      // A null state changes nothing, so the text keeps its visibility from the previous bind.
      when (val state = model.downloadAllButtonState) {
        null -> null
        else -> when {
          !state.visible || state.notDownloadedProductsCount <= 0 -> downloadAllText.makeGone()
          else -> {
            downloadAllText.makeVisible()
            with(downloadAllText) {
              // The {count} placeholder takes the number of products not yet downloaded.
              // Locale.ROOT keeps uppercasing the same in every device language.
              text = resourceInteractor.getString(R.string.screen_product_info_related_projects_download_all)
                .replace("{count}", state.notDownloadedProductsCount.toString())
                .uppercase(Locale.ROOT)
            }
            downloadAllText.setOnClickListener { onDownloadAllClick() }
          }
        }
      }

      // The formatted size loses one leading "(" and one trailing ")" before it is shown as the
      // overall progress text.
      when (val state = model.progressAllButtonState) {
        null -> null
        else -> when {
          state.visible -> {
            progressAllLayout.makeVisible()
            val current = state.currentProgress
            val max = state.totalProgress
            with(progressView) {
              setProgress(current.toLong())
              setQuantity(max.toLong())
              with(progressText) {
                text = StringUtilImpl.formatSizeForDisplay(current.toDouble(), max.toDouble())
                  .removeSuffix(")")
                  .removePrefix("(")
                  .uppercase(Locale.ROOT)
              }
              progressAllLayout.setOnClickListener { onProgressAllClick() }
            }
          }
          else -> progressAllLayout.makeGone()
        }
      }

      when (val state = model.downloadAllCompleteState) {
        null -> null
        else -> downloadAllCompleteText.run {
          when {
            state.visible -> makeVisible()
            else -> makeGone()
          }
        }
      }

      // Margins are set only on phones. A listed, supported and active product gets a bottom
      // margin of 18, and any other product gets 38. If the product is not found, the margins are
      // left unchanged.
      if (!resourceInteractor.isTablet) {
        val productId = model.productId
        val cardView = itemView.findViewById<CardView>(R.id.cardRelated)
        with(productDao) {
          val prod = queryProductById(productId)
          if (prod != null) {
            if (!prod.isUnsupported && !prod.isDeactivated && !prod.isUnlisted)
              cardView.configureMargins(10, 12, 10, 18)
            else
              cardView.configureMargins(10, 12, 10, 38)
          }
        }
      }
    }
  }

  /**
   * The count label is used only when a limit is given and the product count exceeds it. With 7
   * products and a limit of 3, the count label shows 7. With 3 and 3, the view-info string is used
   * instead.
   */
  private fun buildViewAllLabel(productsSize: Int, maxSize: Int? = null) =
    when {
      maxSize != null && productsSize > maxSize -> {
        stringUtil.strSubstituteCount(
          itemView.context.getString(
            R.string.screen_product_info_related_projects_view_all
          ), productsSize
        )
      }
      else -> itemView.context.getString(R.string.screen_product_info_view_info_button)
    }

  /**
   * Each of these methods stores the adapter's returned list as the shared list, so the next bind
   * starts from the updated progress.
   */
  fun hideRelatedProductProgress(productId: String) {
    relatedProductItems = adapter.hideProgressOnRelatedProject(productId)
  }

  fun showRelatedProductProgress(productId: Int) {
    relatedProductItems = adapter.showProgressOnRelatedProject(productId)
  }

  fun updateRelatedProjects(events: Map<Int, DownloadEvent>) {
    // A null result from the adapter keeps the current shared list.
    adapter.updateStates(events)?.also {
      relatedProductItems = it
    }
  }

  companion object {
    // Shared by every holder; only filled from the card while still empty or seeded for another
    // product.
    private var relatedProductItems: List<RelatedProductItem>? = null

    // The product whose card last seeded the shared list.
    private var relatedProductsOwnerId: Any? = null

    /**
     * The owner id is left unchanged, so a later bind for the same product keeps the list set
     * here.
     */
    fun setRelatedProductItemList(items: List<RelatedProductItem>) {
      relatedProductItems = items
    }
  }
}
