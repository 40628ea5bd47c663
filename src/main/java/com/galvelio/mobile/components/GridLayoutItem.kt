/*
 * Builds one fixed-size product tile for a grid: it inflates the product item layout, fills the
 * name, image, badges and warnings from the GridLayoutVO's product, then attaches the inflated
 * view to itself. Clicks on the tile, the remove button and the update button go through companion
 * helpers and a private method to the itemClickListener, which stays null until setClose or direct
 * assignment sets it. The open and upgrade paths also write a should-download flag for the product
 * through the Koin-injected ProductDAO. The upgrade path first checks connectivity via the
 * injected ConnectorService.
 */
package com.galvelio.mobile.components

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import app.di2.GridLayoutItemListener
import app.download4.ConnectorService
import app.mapper.ProductCacheApi
import app.mapper.ProductCacheRepository
import app.ui.listeners.ImageLoadVisibilityListener
import app.util4.StatusFormatter
import app.widget.SpannableUtils
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.model.vo.GridLayoutVO
import com.galvelio.mobile.screen.guides.GuidesTextUtil
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.StringUtilImpl
import com.galvelio.mobile.utils.configureMargins
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible
import com.bumptech.glide.Glide
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GridLayoutItem(val activity: FragmentActivity,
                     val gridItemVO: GridLayoutVO,
                     size: Point, productRepository: ProductCacheApi) : RelativeLayout(activity), KoinComponent {

    /**
     * Every view field is nullable and used only through safe calls, so a layout lacking an id
     * just skips that part of the tile.
     */
    private val removeButton: ImageView?
    private val productImage: ImageView?
    private val nameText: TextView?
    private val registeredView: View?
    private val container: RelativeLayout?
    private val loadingProgress: ProgressBar?
    private val updateButton: TextView?
    private val warningImage: ImageView?
    private val warningText: TextView?
    private val warningGroup: Group?
    private val unlistedImage: ImageView?
    private val unlistedText: TextView?

    private val productDAO: ProductDAO by inject()

    /**
     * Resolved lazily by Koin on first access, which happens only in onUpgradeClick.
     */
    private val connectorService: ConnectorService by inject()

    /**
     * Until this is set, taps only update the DAO or show dialogs, and no item callbacks fire.
     */
    var itemClickListener: GridLayoutItemListener? = null

    init {

        val inflater = LayoutInflater.from(activity)
        // Inflated with attachToRoot false, so the view is filled first and attached explicitly by
        // addView further down.
        val view = inflater.inflate(R.layout.item_ms_product, this, false)

        // Fixes the tile itself to size.x by size.y pixels, whatever the inflated layout asks for.
        layoutParams = LayoutParams(size.x, size.y)

        productImage = view.findViewById(R.id.image)
        nameText = view.findViewById(R.id.name)
        removeButton = view.findViewById(R.id.xbutton)
        registeredView = view.findViewById(R.id.registered)
        container = view.findViewById(R.id.container)
        loadingProgress = view.findViewById(R.id.progress)
        val loadingBar = view.findViewById<ProgressBar?>(R.id.loaging)
        updateButton = view.findViewById(R.id.updateButton)
        warningText = view.findViewById(R.id.warningText)
        warningImage = view.findViewById(R.id.warningImage)
        warningGroup = view.findViewById(R.id.warningGroup)
        unlistedImage = view.findViewById(R.id.unlistedImage)
        unlistedText = view.findViewById(R.id.unlistedText)

        container?.setOnClickListener { onOpenClick(this) }
        removeButton?.setOnClickListener { onCloseClick() }
        updateButton?.setOnClickListener { onUpgradeClick(this) }

        nameText?.let { nt ->
            val productForOffline = gridItemVO.product

            // Example: for an unsecured product the status text from StatusFormatter is joined to
            // the manufacturer name with no space, then product name and model follow after
            // spaces. A null manufacturer name makes the whole text empty. The model number
            // prefers productModel, then the product's own, then "".
            val nameText: String = productForOffline?.let {
                // Status prefix is shown for unsecured products and for pro products
                val prefix = when {
                    // Prefix rule: any product whose isSecured is false gets the status, a secured
                    // product gets it only when isPro is true, and a secured non-pro product gets
                    // none.
                    gridItemVO.product?.isSecured == false -> StatusFormatter.INSTANCE.getStatus(gridItemVO.product?.status)
                    gridItemVO.product?.isPro == true -> StatusFormatter.INSTANCE.getStatus(gridItemVO.product?.status)
                    else -> ""
                }
                gridItemVO.product?.manufacturer?.manufactureName?.let { manName ->
                    String.format(
                        "%s%s %s %s",
                        prefix,
                        manName,
                        productForOffline.productName,
                        gridItemVO.productModel?.modelNumber
                            ?: productForOffline.modelNumber ?: ""
                    )
                } ?: ""
            } ?: ""
            nt.text = nameText
        }

        val product = gridItemVO.product
        // Shown only when a non-null product's current assembly version is below the latest and
        // its VDS file is downloaded. The cast requires the repository to be a
        // ProductCacheRepository and runs only after the version check passes.
        updateButton?.visibility =
            if (
                product != null && product.currentAssemblyVersion < product.latestAssemblyVersion &&
                (productRepository as ProductCacheRepository).isVDSFileDownloaded(product.productId)
            ) View.VISIBLE else View.GONE

        val isRegistered =
            product?.isRegistered == true || product?.isRegistered == true && product.isAlreadyOnBackend

        registeredView?.visibility = if (isRegistered) View.VISIBLE else View.GONE

        // A preloaded bitmap wins; otherwise Glide loads imageLink, but only when loadingProgress
        // exists, because into() sits inside that let, and the listener toggles the progress bar's
        // visibility.
        product?.let { dbo ->
            gridItemVO.bitmap?.let { bitmap ->
                productImage?.setImageBitmap(bitmap)
            } ?: productImage?.let { pi ->
                val request = Glide.with(pi).load(gridItemVO.imageLink)
                loadingProgress?.let { lp ->
                    request
                        .listener(ImageLoadVisibilityListener(lp))
                        .into(pi)
                }
            }

            // isPro is tested before isSecured, so a product that is both gets the published icon.
            val drawableRes = when {
                dbo.isPro -> R.drawable.ic_sec_published
                dbo.isSecured -> R.drawable.ic_lock_outline_black
                else -> null
            }
            // This is the TextView field, since the String of the same name was scoped to the
            // earlier block. Its plain text is rebuilt as a spannable with the icon, and without
            // an icon it stays unchanged.
            nameText?.apply {
                drawableRes?.let { drawRes ->
                    text = SpannableUtils.getLockSpannable(
                        context,
                        text.toString(),
                        drawRes
                    )
                }
            }
        }
        addView(view)

        // Branch order decides overlaps. A deactivated and unsupported product that is not
        // unlisted takes the unsupported branch. The unsupported-only and deactivated-only
        // branches leave the unlisted views as the layout sets them.
        gridItemVO.product?.let { product ->
            when {
                product.isDeactivated && product.isUnlisted -> {
                    warningText?.text = warningText?.context?.getString(R.string.screen_mystuff_deactivated_warning_label)
                    warningGroup?.makeVisible()
                    warningImage?.configureMargins(8)
                    unlistedImage?.makeVisible()
                    unlistedText?.makeGone()
                }

                product.isUnsupported && product.isUnlisted -> {
                    showUnsupportedWarning(product)
                    // Runs after showUnsupportedWarning's configureMargins() call, so the 8 margin
                    // replaces the default one.
                    warningImage?.configureMargins(8)
                    unlistedImage?.makeVisible()
                    unlistedText?.makeGone()
                }

                product.isUnsupported -> showUnsupportedWarning(product)

                product.isUnlisted -> {
                    warningGroup?.makeGone()
                    unlistedImage?.makeVisible()
                    unlistedText?.makeVisible()
                }

                product.isDeactivated -> {
                    warningText?.text = warningText?.context?.getString(R.string.screen_mystuff_deactivated_warning_label)
                    warningGroup?.makeVisible()
                }

                else -> {
                    warningGroup?.makeGone()
                    unlistedImage?.makeGone()
                    unlistedText?.makeGone()
                }
            }
        }
    }

    /**
     * Replaces the "formattedDate" placeholder in the unsupported label with the formatted flavor
     * date, using "" when the date is null. Without a flavor, the text keeps its previous value,
     * yet the warning group is still shown.
     */
    private fun showUnsupportedWarning(product: ProductDBO) {
        product.unsupportedStatusFlavor?.let {
            warningText?.let { wt ->
                val unsupportedText =
                    wt.context.getString(R.string.screen_mystuff_unsupported_warning_label)

                wt.text = StringUtilImpl.strSubstitute(
                    unsupportedText,
                    "formattedDate",
                    GuidesTextUtil.formatWarningDate(
                        it.date ?: ""
                    )
                )
            }
        }
        warningImage?.configureMargins()
        warningGroup?.makeVisible()
    }

    /**
     * Asks for confirmation before removal, and onDelete fires only from the positive button.
     * Because the dialog is cancelable, dismissing it any other way removes nothing.
     */
    private fun onCloseClick() {
        AlertDialog.Builder(activity).apply {
            setMessage(context.getString(R.string.dialog_remove_product))
            setCancelable(true)
            setPositiveButton("Ok", DialogInterface.OnClickListener { dlgInterface, _ ->
                itemClickListener?.onDelete(this@GridLayoutItem, gridItemVO)
                dlgInterface.dismiss()
            })
            setNegativeButton("Cancel", DialogInterface.OnClickListener { dlgInterface, _ ->
                dlgInterface.dismiss()
            })
            show()
        }
    }

    /**
     * Sets the same listener used for open, delete and upgrade, not only for closing.
     */
    fun setClose(itemAction: GridLayoutItemListener) {
        itemClickListener = itemAction
    }

    companion object {
        private const val SHOULD_DOWNLOAD_AFTER_OPENING_COLUMN = "should_download_after_opening"

        /**
         * Offline, it shows the no-connection dialog and returns with nothing changed. Otherwise
         * an unsupported or deactivated product stores the flag true and isInNeedToUpgrade false,
         * and any other product stores false and true. The button is then made invisible, keeping
         * its space, and onItemClick receives the progress bar. A null product skips the DAO write
         * but still notifies the listener.
         */
        private fun onUpgradeClick(item: GridLayoutItem) {
            val connectorService = item.connectorService
            val gridLayoutVO = item.gridItemVO

            if (!connectorService.isConnected()) {
                item.activity.let { activity ->
                    DialogUtils.createNoConnectionDialog()
                        .show(null, activity)
                }
                return
            }
            val product = gridLayoutVO.product
            if (product != null) {
                if (product.isUnsupported || product.isDeactivated) {
                    item.productDAO.update(
                        product.modelIntegrationId,
                        SHOULD_DOWNLOAD_AFTER_OPENING_COLUMN,
                        true
                    )
                    gridLayoutVO.isInNeedToUpgrade = false
                } else {
                    item.productDAO.update(
                        product.modelIntegrationId,
                        SHOULD_DOWNLOAD_AFTER_OPENING_COLUMN,
                        false
                    )
                    gridLayoutVO.isInNeedToUpgrade = true
                }
            }
            item.updateButton?.makeInvisible()
            item.itemClickListener?.onItemClick(item.loadingProgress, gridLayoutVO)
        }

        /**
         * The listener is notified before the flag is reset to false, and a null product skips
         * only the DAO write.
         */
        private fun onOpenClick(item: GridLayoutItem) {
            item.itemClickListener?.onItemClick(item.loadingProgress, item.gridItemVO)
            val product = item.gridItemVO.product
            if (product != null) {
                item.productDAO.update(
                    product.modelIntegrationId,
                    SHOULD_DOWNLOAD_AFTER_OPENING_COLUMN,
                    false
                )
            }
        }
    }
}
