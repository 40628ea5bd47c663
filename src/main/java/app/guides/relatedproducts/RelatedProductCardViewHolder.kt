/*
 * Binds one related-product row: its name, optional model number, image, click actions and
 * download status. bindData fills the plain fields first, then calls handleStatus, which chooses
 * the progress-view mode and the status label for the item's status through buildStatusLabel.
 * After that, bindData makes a final visibility choice for the progress view. Both click handlers
 * send the listener an event that carries the bound item. A null model leaves every view as the
 * previous bind left it.
 */
package app.guides.relatedproducts

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.downloads.AwaitingForDownloadStart
import app.downloads.Downloaded
import app.downloads.Downloading
import app.downloads.Extracting
import app.downloads.NotDownloaded
import app.downloads.RelatedProductItem
import app.ui.BaseGuideViewHolder
import app.analytics3.downloadImage
import com.bumptech.glide.Glide
import com.galvelio.mobile.R
import com.galvelio.mobile.components.progressview.PrimaryProgressView
import com.galvelio.mobile.utils.StringUtilImpl
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible
import com.galvelio.mobile.utils.setDefaultThrottledClickListener
import relatedproducts.RelatedProductListener

class RelatedProductCardViewHolder(
  private val listener: RelatedProductListener,
  view: View
) : BaseGuideViewHolder<RelatedProductItem?>(view) {
  private val imageProgress: ProgressBar by lazy { view.findViewById(R.id.ImageProgressBar) }
  private val productImage: ImageView by lazy { view.findViewById(R.id.ProductImage) }
  private val progressView: PrimaryProgressView by lazy { view.findViewById(R.id.PrimaryProgressView) }
  private val nameText: TextView by lazy { view.findViewById(R.id.ProductName) }
  private val statusText: TextView by lazy { view.findViewById(R.id.StatusText) }
  private val clickArea: ViewGroup by lazy { view.findViewById(R.id.ClickArea) }
  private val modelNumberText: TextView by lazy { view.findViewById(R.id.ModelNumberText) }

  /**
   * Fields are set on every bind because holders are recycled. A null image clears the image
   * view.
   */
  override fun bindData(model: RelatedProductItem?) {
    if (model != null) {
      with(nameText) {
        text = model.name
      }

      // A null or empty model number hides its row instead of showing blank text.
      with(model.modelNumber) {
        if (this.isNullOrEmpty())
          modelNumberText.makeGone()
        else {
          modelNumberText.makeVisible()
          with(modelNumberText) {
            text = model.modelNumber
          }
        }
      }

      with(model.image) {
        if (this != null) {
          productImage.downloadImage(this, imageProgress)
        } else {
          // A load still pending from an earlier bind is cancelled, so its image doesn't arrive
          // later.
          Glide.with(productImage.context.applicationContext).clear(productImage)
          productImage.setImageDrawable(null)
        }
      }

      with(progressView) {
        // Each bind replaces the earlier click listeners, so a recycled row reports its current
        // item, not the one bound before.
        setOnClickListener {
          this@RelatedProductCardViewHolder
            .listener(RelatedProductListener.StatusClick(model))
        }
      }

      clickArea.setDefaultThrottledClickListener {
        this@RelatedProductCardViewHolder.listener(RelatedProductListener.ProductSelected(model))
      }

      // The opening-process flag sets the spinner's visibility after the image load starts, so at
      // bind time this flag has the last word.
      when (model.isInOpeningProcess) {
        true -> imageProgress.makeVisible()
        else -> imageProgress.makeGone()
      }

      handleStatus(model)

      // This check must follow handleStatus, which makes the bar visible for every status except
      // Downloaded. Without it, a deactivated item would still show a bar.
      when {
        !model.isDeactivated && model.status !is Downloaded -> progressView.makeVisible()
        else -> progressView.makeGone()
      }
    }
  }

  /**
   * Each status maps to a label. For AwaitingForDownloadStart the label is 0 of the zip length, or
   * 0 of 0 when the length is null. NotDownloaded gets an empty string.
   */
  private fun buildStatusLabel(model: RelatedProductItem) =
    when (val status = model.status) {
      Downloaded -> itemView.context.getString(
        R.string.screen_product_info_related_projects_available_in_my_stuff
      )
      NotDownloaded -> ""
      Extracting -> itemView.context.getString(R.string.screen_product_info_download_button_extracting)
      AwaitingForDownloadStart -> StringUtilImpl.formatSizeForDisplay(0.0, model.zipFileLength?.toDouble() ?: 0.0)
      is Downloading -> StringUtilImpl.formatSizeForDisplay(status.value, status.total)
    }

  /**
   * For NotDownloaded and Extracting, progress and quantity are both set to 1, a full bar. Only
   * NotDownloaded also calls setInitialState. NotDownloaded makes the label invisible, so it keeps
   * its space in the layout.
   */
  fun handleStatus(model: RelatedProductItem) {
    when (val status = model.status) {
      NotDownloaded -> {
        progressView.makeVisible()
        with(progressView) {
          setQuantity(1L)
          setProgress(1L)
          setInitialState()
        }
        statusText.makeInvisible()
      }
      Downloaded -> {
        progressView.makeGone()
        statusText.makeVisible()
        statusText.text = buildStatusLabel(model)
      }
      is Downloading -> {
        progressView.makeVisible()
        with(progressView) {
          // toLong truncates the fractional part. A value of 512.7 out of 1024.9 shows as 512 of
          // 1024.
          setQuantity(status.total.toLong())
          setProgress(status.value.toLong())
        }
        statusText.makeVisible()
        statusText.text = buildStatusLabel(model)
      }
      is Extracting -> {
        progressView.makeVisible()
        with(progressView) {
          setQuantity(1L)
          setProgress(1L)
        }
        statusText.makeVisible()
        statusText.text = buildStatusLabel(model)
      }
      AwaitingForDownloadStart -> {
        progressView.makeVisible()
        progressView.setProgressStart()
        statusText.makeVisible()
        statusText.text = buildStatusLabel(model)
      }
    }
  }
}
