/*
 * Shows a floating card for one part at a given screen position. The card has a title that may
 * carry step links, the part picture and, when an order number exists, an info button that flips
 * the card to show it. The class extends PopupWindow but displays its own inner popupWindow built
 * around the inflated layout. Every show, update, dismiss and dismiss listener goes through that
 * inner window. showPopup must run first: it stores the position and the SurfaceModelPlayer that
 * the unzoom button later reuses, and it records the measured size that unzooming restores.
 * Zooming resizes the same window to a centered square and swaps which views are visible.
 */
package com.galvelio.mobile.screen.player

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.StringUtilImpl
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible
import brands.AppSession as ResourceInteractor
import links.LinkTransformationMethod
import app.ui.listeners.ProcedureListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util4.AppUtils

class PartPopup(
    private val context: Context,
    bitmap: Bitmap,
    partDescription: String,
    private val purchaseDescription: String,
    private val purchaseNumber: String,
    stepLinkListener: ProcedureListener? = null,
    onPictureClick: (() -> Unit)? = null,
) : PopupWindow(), KoinComponent {
    private val appUtils: AppUtils by inject()
    private val resourceInteractor: ResourceInteractor by inject()
    private val popupView: View = LayoutInflater.from(context).inflate(R.layout.part_popup, null)
    private val tvHeader: TextView = popupView.findViewById(R.id.tvTitlePartPopup)
    private val ivPart: ImageView = popupView.findViewById(R.id.ivPartPopup)
    private val ivZoomablePart: ImageView = popupView.findViewById(R.id.ivZoomablePart)
    private val ivZoomPart: ImageView = popupView.findViewById(R.id.ivZoomPartPopup)
    private val ivUnzoomPart: ImageView = popupView.findViewById(R.id.ivUnzoomPartPopup)
    private val ivInfoPart: ImageView = popupView.findViewById(R.id.ivInfoPartPopup)
    private val vFakeCard: View = popupView.findViewById(R.id.vFakeCard)
    private val ivLeftArrow: ImageView = popupView.findViewById(R.id.ivLeftArrow)
    private val tvMoreInfoTitle: TextView = popupView.findViewById(R.id.tvMoreInfoTitlePartPopup)
    /**
     * initPopupWindow replaces this window during construction, so the outside-touch and
     * background settings apply to the window that is actually shown.
     */
    private var popupWindow: PopupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT)

    /**
     * Set by showPopup and read by the unzoom button, so tapping that button before any showPopup
     * call would throw for an uninitialized lateinit.
     */
    private lateinit var surfaceModelPlayer: SurfaceModelPlayer

    /**
     * x and y hold the last position passed to showPopup, and unzooming reuses them to put the
     * card back where it was.
     */
    private var x = 0

    private var y = 0

    /**
     * Rotates the card view back to 0 degrees over 200 ms, the reverse of flipPartPopup. The
     * back-side arrow and order text hide as the turn starts, and the front picture, title and
     * buttons reappear only when it ends.
     */
    private fun backwardFlip() {
        val animatorX =
            ObjectAnimator.ofFloat(vFakeCard, "rotationY", 0f)
        animatorX.duration = 200
        animatorX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                ivLeftArrow.makeInvisible()
                tvMoreInfoTitle.makeInvisible()
            }

            override fun onAnimationEnd(animation: Animator) {
                ivPart.makeVisible()
                tvHeader.makeVisible()
                ivZoomPart.makeVisible()
                ivInfoPart.makeVisible()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorX.start()
    }

    /**
     * Turns the card view to -180 degrees around its vertical axis over 200 ms, slowing toward the
     * end. Front views are hidden at the start so they do not show mid-turn, and the back arrow
     * and order text appear once the turn ends.
     */
    private fun flipPartPopup() {
        val animatorX =
            ObjectAnimator.ofFloat(vFakeCard, "rotationY", -180f)
        animatorX.interpolator = DecelerateInterpolator()
        animatorX.duration = 200
        animatorX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                ivInfoPart.makeInvisible()
                ivPart.makeInvisible()
                tvHeader.makeInvisible()
                ivZoomPart.makeInvisible()
            }

            override fun onAnimationEnd(animation: Animator) {
                ivLeftArrow.makeVisible()
                tvMoreInfoTitle.makeVisible()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorX.start()
    }

    init {
        tvHeader.text = partDescription

        // Links in the title are handled only when a listener is given; otherwise the description
        // stays plain text.
        stepLinkListener?.let {
            tvHeader.transformationMethod = LinkTransformationMethod()
            tvHeader.movementMethod = LinkTransformationMethod.getInstance(it)
        }

        ivPart.setImageBitmap(bitmap)
        // The part's picture opens it full screen, in place of the card.
        onPictureClick?.let { open -> ivPart.setOnClickListener { dismissPartPopup(); open() } }
        ivZoomablePart.setImageBitmap(bitmap)

        // The four buttons move the card between three states: the normal front, the zoomed square
        // and the flipped back side.
        ivZoomPart.setOnClickListener { showZoomablePopup() }
        ivUnzoomPart.setOnClickListener { showPopup(x, y, surfaceModelPlayer) }
        ivInfoPart.setOnClickListener { flipPartPopup() }
        ivLeftArrow.setOnClickListener { backwardFlip() }

        // Sets the info button's first visibility; showPopup repeats this call because zooming
        // hides the button with makeGone.
        initOrderValue(purchaseDescription, purchaseNumber)
        initPopupWindow()
    }

    private var originalWidth: Int = 0                  //Ширина попапа до зума (оригинальная)
    private var originalHeight: Int = 0                 //Высота попапа до зума (оригинальная)

    /**
     * Builds the back-side text from the order number template and shows the info button only when
     * there is text. Example: number "A1" with description "Bolt" gives the formatted order line
     * and a visible button. An empty number, or one equal to the description, leaves the back text
     * as it was and hides the button.
     */
    private fun initOrderValue(purchaseDescription: String, purchaseNumber: String) {
        var textView = ""
        if (purchaseNumber.isNotEmpty() && purchaseNumber != purchaseDescription) {
            val strTemplate =
                context.getString(R.string.screen_product_info_order_number_format)
            textView += StringUtilImpl.strSubstitute(
                strTemplate,
                "order_number",
                purchaseNumber
            )
        }

        if (textView.isNotEmpty()) {
            tvMoreInfoTitle.text = textView
            ivInfoPart.makeVisible()
        } else {
            ivInfoPart.makeInvisible()
        }
    }


    /**Метод вызывается в конструкторе при создании PartPopup*/
    private fun initPopupWindow(){

        // isOutsideTouchable together with a non-null background drawable lets touches outside the
        // card dismiss it.
        popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT)
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable())
    }

    /**
     * Side length in pixels of the zoomed square: 400 dp on tablets and 300 dp elsewhere,
     * converted by appUtils.
     */
    private fun getSizeZoomablePopUp(): Int {
        val sizeItem: Float = if (resourceInteractor.isTablet()) {
            appUtils.convertDpToPixel(400f)
        } else {
            appUtils.convertDpToPixel(300f)
        }
        return sizeItem.toInt()
    }

    /**
     * Centers that square on the display. With a display 1080 pixels wide and a size of 900
     * pixels, x = 540 - 450 = 90. The front controls are made gone so the zoomable image fills the
     * square.
     */
    private fun showZoomablePopup(){
        popupWindow.update(
            appUtils.getDisplayWidth() / 2 - getSizeZoomablePopUp() / 2,
            appUtils.getDisplayHeight() / 2 - getSizeZoomablePopUp() / 2,
            getSizeZoomablePopUp(),
            getSizeZoomablePopUp()
        )

        ivInfoPart.makeGone()
        tvHeader.makeGone()
        ivPart.makeGone()

        ivZoomablePart.makeVisible()

        ivZoomPart.makeGone()
        ivUnzoomPart.makeVisible()
    }

    /**
     * Resets the card to the unzoomed front layout. It then either moves an already open window
     * back to its recorded size at (x, y) or shows it for the first time over surface.
     */
    fun showPopup(x: Int, y: Int, surface: SurfaceModelPlayer) {
        tvHeader.makeVisible()
        ivPart.makeVisible()

        ivZoomablePart.makeGone()

        ivZoomPart.makeVisible()
        ivUnzoomPart.makeGone()

        initOrderValue(purchaseDescription, purchaseNumber)

        this.surfaceModelPlayer = surface
        this.x = x
        this.y = y
        if (popupWindow.isShowing) {
            // Uses the size measured at first show, which undoes the square set by
            // showZoomablePopup.
            popupWindow.update(x, y, originalWidth, originalHeight)
        } else {
            popupWindow.showAtLocation(surface, Gravity.NO_GRAVITY, x, y)
            // Measuring with unspecified specs gives the content's natural size, which is kept as
            // the size to restore after zoom.
            popupView.measure(UNSPECIFIED, UNSPECIFIED)
            originalWidth = popupView.measuredWidth
            originalHeight = popupView.measuredHeight
        }
    }

    fun dismissPartPopup() {
        popupWindow.dismiss()
    }

    /**
     * The listener goes on the inner window, the one that is actually shown and dismissed.
     */
    fun setOnDismissListener(dismissListener: () -> Unit) {
        popupWindow.setOnDismissListener { dismissListener.invoke() }
    }

}
