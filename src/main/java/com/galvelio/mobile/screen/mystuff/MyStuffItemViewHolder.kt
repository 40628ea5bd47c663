/*
 * Binds one GridLayoutVO into a grid cell that shows a product's name, image, registration and
 * download status, and warning or unlisted badges, then routes taps to a MyStuffListener. bindData
 * stores the item in gridLayoutVO and runs the init steps in a fixed order. Every later helper and
 * both click handlers read that field. Before calling the listener, container taps and update taps
 * each write the should_download_after_opening flag through ProductDAO. The progress bar is shown
 * whenever the tap opens the item.
 */
package com.galvelio.mobile.screen.mystuff

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.model.vo.GridLayoutVO
import com.galvelio.mobile.screen.guides.GuidesTextUtil
import com.galvelio.mobile.utils.StringUtilImpl
import com.galvelio.mobile.utils.configureMargins
import com.galvelio.mobile.utils.isVisible
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.ui.listeners.ImageLoadVisibilityListener
import listeners.ThrottledClickListener
import org.koin.core.component.inject
import app.ui.BaseGuideViewHolder
import app.util4.StatusFormatter
import app.widget.SpannableUtils

class MyStuffItemViewHolder(
    itemView: View,
    private val myStuffListener: MyStuffListener,
) : BaseGuideViewHolder<GridLayoutVO>(itemView) {
    /**
     * Assigned only in bindData, so reading myStuffItem or tapping before the first non-null bind
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var gridLayoutVO: GridLayoutVO
    private val productDAO: ProductDAO by inject()
    private val tvProductName: TextView = itemView.findViewById(R.id.productName)
    private val container: View = itemView.findViewById(R.id.container)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    private val tvRegistrationStatus: TextView =
        itemView.findViewById(R.id.registrationStatus)
    private val tvDownloadStatus: TextView = itemView.findViewById(R.id.downloadStatus)
    private val btUpdate: Button = itemView.findViewById(R.id.updateButton)
    private val ivProductImage: ImageView = itemView.findViewById(R.id.productImage)
    private val warningText: TextView = itemView.findViewById(R.id.warningText)
    private val warningGroup: Group = itemView.findViewById(R.id.warningGroup)
    private val unlistedImage: ImageView = itemView.findViewById(R.id.unlistedImage)
    private val unlistedText: TextView = itemView.findViewById(R.id.unlistedText)

    init {
        // Registered once here rather than per bind, because handleContainerClick reads
        // gridLayoutVO at click time and so always acts on the latest bound item.
        container.setOnClickListener(
            ThrottledClickListener({ view -> handleContainerClick(view) }, 500)
        )
    }

    override fun bindData(item: GridLayoutVO?) {
        // A null item changes nothing, leaving the views as the previous bind set them.
        item?.run {
            gridLayoutVO = item
            when (gridLayoutVO.isVisibleLoader) {
                true -> progressBar.makeVisible()
                false -> progressBar.makeGone()
            }
            // Must run before initProductName, whose max-line choice reads tvRegistrationStatus
            // visibility.
            initRegisterStatus()
            initProductName()
            when (gridLayoutVO.isVisibleUpdateButton) {
                true -> btUpdate.makeVisible()
                false -> btUpdate.makeGone()
            }
            // With no product, the button keeps whatever click listener an earlier bind gave it.
            gridLayoutVO.product?.let { product ->
                btUpdate.setOnClickListener { view -> handleUpdateClick(product, view) }
            }
            initDownloadStatus(this)
            // Runs after initProductName because it wraps the name text already set there in a
            // lock spannable.
            initProductImage(this)
            initStatusFlavor()
        }
    }

    val myStuffItem: GridLayoutVO get() = gridLayoutVO

    /**
     * The status prefix from StatusFormatter is blanked for secured or pro products, and the model
     * number prefers productModel over the product's own. For example, a blank status,
     * manufacturer "Brand", productName "X1" and model "200" give "Brand X1 200". A null product
     * or null manufacturer name yields "".
     */
    private fun getProductName(): String {
        return gridLayoutVO.product?.let {
            var statusString = StatusFormatter.INSTANCE.getStatus(it.status)
            if (it.isSecured || it.isPro) {
                statusString = ""
            }
            val model = gridLayoutVO.productModel?.modelNumber ?: it.modelNumber
            it.manufacturer?.manufactureName?.let { name ->
                return java.lang.String.format(
                    "%s%s %s %s",
                    statusString,
                    name,
                    it.productName,
                    model
                )
            }
        } ?: ""
    }

    /**
     * handleDeactivatedStatus hides the unlisted image, so the image is shown again afterwards,
     * with only a bottom margin and without the unlisted text.
     */
    private fun handleDeactivatedAndUnlistedStatus() {
        handleDeactivatedStatus()
        unlistedImage.configureMargins(bottom = 8)
        unlistedImage.makeVisible()
        unlistedText.makeGone()
    }

    private fun handleDeactivatedStatus() {
        warningText.text =
            warningText.context.getString(R.string.screen_mystuff_deactivated_warning_label)
        warningGroup.makeVisible()
        unlistedImage.makeGone()
        unlistedText.makeGone()
    }

    /**
     * Unlisted alone shows both the image (top and bottom margins) and its text, with no warning.
     */
    private fun handleUnlistedStatus() {
        unlistedImage.configureMargins(top = 12, bottom = 8)
        warningGroup.makeGone()
        unlistedImage.makeVisible()
        unlistedText.makeVisible()
    }

    /**
     * Same order as the deactivated case: the warning first, then the unlisted image is re-shown
     * without text.
     */
    private fun handleUnsupportedAndUnlistedStatus(productDBO: ProductDBO) {
        handleUnsupportedStatus(productDBO)
        unlistedImage.configureMargins(bottom = 8)
        unlistedImage.makeVisible()
        unlistedText.makeGone()
    }

    private fun handleUnsupportedStatus(productDBO: ProductDBO) {
        // The "formattedDate" placeholder is filled with the flavor's date formatted by
        // GuidesTextUtil, and a null date is passed as "".
        productDBO.unsupportedStatusFlavor?.let {
            val string =
                warningText.context.getString(R.string.screen_mystuff_unsupported_warning_label)
            warningText.text =
                StringUtilImpl.strSubstitute(
                    string, "formattedDate", GuidesTextUtil.formatWarningDate(it.date ?: "")
                )
        }
        warningGroup.makeVisible()
        unlistedImage.makeGone()
        unlistedText.makeGone()
    }

    private fun initDownloadStatus(gridLayoutVO: GridLayoutVO) {
        // A null or empty downloadDate shows the not-downloaded label instead of a date.
        if (gridLayoutVO.product?.downloadDate.isNullOrEmpty()) {
            tvDownloadStatus.setText(R.string.screen_mystuff_not_downloaded_label)
        } else {
            initFormattedDate(gridLayoutVO.product?.downloadDate ?: "")
        }
    }

    private fun initFormattedDate(formattedDate: String) {
        val dateTemplate: String = itemView.resources.getString(R.string.screen_mystuff_added_label)
        // Each '.' in the date becomes '/' before it is substituted into the "date" placeholder of
        // the added label.
        tvDownloadStatus.text = StringUtilImpl.strSubstitute(
            dateTemplate,
            "date",
            formattedDate.replace('.', '/')
        )
    }

    private fun initProductImage(gridLayoutVO: GridLayoutVO) {
        gridLayoutVO.product?.let {
            // A ready bitmap takes priority. Clearing Glide first cancels any load still pending
            // for this recycled view, so it cannot overwrite the bitmap later.
            if (gridLayoutVO.bitmap != null) {
                Glide.with(itemView).clear(ivProductImage)
                ivProductImage.setImageBitmap(gridLayoutVO.bitmap)
            } else {
                // A null imageLink is loaded as "", leaving the no-preview placeholder.
                loadThumbnail(gridLayoutVO.imageLink ?: "")
            }
            // Pro is checked first, so a product that is both pro and secured gets the published
            // icon.
            if (it.isPro) {
                tvProductName.text = SpannableUtils.getLockSpannable(
                    tvProductName.context,
                    tvProductName.text.toString(),
                    R.drawable.ic_sec_published
                )
            } else if (it.isSecured) {
                tvProductName.text = SpannableUtils.getLockSpannable(
                    tvProductName.context,
                    tvProductName.text.toString(),
                    R.drawable.ic_lock_outline_black
                )
            }
        }
    }

    private fun initProductName() {
        val isDeactivatedOrUnsupported =
            gridLayoutVO.product?.run { isDeactivated || isUnsupported } ?: false
        // For example, an unsupported product with the update button shown and registration status
        // visible gets 1 line. Every other combination gets 2.
        val maxLines = if (isDeactivatedOrUnsupported) {
            if (gridLayoutVO.isVisibleUpdateButton && tvRegistrationStatus.isVisible) {
                1
            } else {
                2
            }
        } else {
            2
        }
        tvProductName.maxLines = maxLines

        val productName = getProductName()
        tvProductName.text = productName
    }

    private fun initRegisterStatus() {
        val isRegistered = gridLayoutVO.product?.isRegistered ?: false

        tvRegistrationStatus.visibility = if (isRegistered) View.VISIBLE else View.GONE
    }

    private fun initStatusFlavor() {
        gridLayoutVO.product?.run {
            // The first match wins. A deactivated, unsupported and unlisted product gets the
            // deactivated warning. An unsupported, deactivated but listed product gets the
            // unsupported warning, since isUnsupported is tested before isDeactivated.
            when {
                isDeactivated && isUnlisted -> handleDeactivatedAndUnlistedStatus()
                isUnsupported && isUnlisted -> handleUnsupportedAndUnlistedStatus(this)
                isUnsupported -> handleUnsupportedStatus(this)
                isUnlisted -> handleUnlistedStatus()
                isDeactivated -> handleDeactivatedStatus()
                else -> {
                    // Resets all badge views, since a recycled cell may still show another
                    // product's warning.
                    warningGroup.makeGone()
                    unlistedImage.makeGone()
                    unlistedText.makeGone()
                }
            }
        }
    }

    private fun handleContainerClick(view: View) {
        progressBar.makeVisible()
        gridLayoutVO.product?.run {
            // Clearing the flag means opening from the container does not start a download;
            // handleUpdateClick sets it true for unsupported or deactivated products.
            productDAO.update(modelIntegrationId, "should_download_after_opening", false)
        }
        myStuffListener.onClickedItem(gridLayoutVO, view)
    }

    private fun handleUpdateClick(productDBO: ProductDBO, view: View) {
        // Unsupported or deactivated products are opened and flagged to download after opening
        if (productDBO.isUnsupported || productDBO.isDeactivated) {
            progressBar.makeVisible()
            productDAO.update(productDBO.modelIntegrationId, "should_download_after_opening", true)
            myStuffListener.onClickedItem(gridLayoutVO, view)
        } else {
            // Products that are neither unsupported nor deactivated are not opened; the flag is
            // cleared and an update is requested through onUpdateItem instead.
            productDAO.update(productDBO.modelIntegrationId, "should_download_after_opening", false)
            myStuffListener.onUpdateItem(productDBO)
        }
    }

    private fun loadThumbnail(thumbnailUrl: String) {
        // The ic_no_preview placeholder shows until the thumbnail arrives, and the listener is
        // given progressBar.
        Glide
            .with(itemView)
            .load(thumbnailUrl)
            .apply(RequestOptions().placeholder(R.drawable.ic_no_preview))
            .listener(ImageLoadVisibilityListener(progressBar))
            .into(ivProductImage)
    }
}
