/*
 * Wraps text so web addresses become URLSpans, and builds a movement method that catches a finger
 * lift over such a span and routes its URL, with the optional listener, to the deeplink handler;
 * other touches keep LinkMovementMethod's handling.
 */
package links

import android.graphics.Rect
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.ui.listeners.ProcedureListener
import deeplink2.DeeplinkHandler

/**
 * Makes the links in a text view's text clickable (web addresses and the app's own step/procedure links);
 * [getInstance] gives the movement method that hands a tapped link to [DeeplinkHandler] with the listener.
 */
class LinkTransformationMethod : TransformationMethod {

    /**
     * A view that is not a TextView gets the source unchanged; otherwise Linkify marks only web
     * addresses on a new Spannable made from the source.
     */
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        if (view !is TextView) return source
        val text = Spannable.Factory.getInstance().newSpannable(source)
        Linkify.addLinks(text, Linkify.WEB_URLS)
        return text
    }

    override fun onFocusChanged(
        view: View, sourceText: CharSequence, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?
    ) = Unit

    companion object {
        @JvmStatic
        fun getInstance(listener: ProcedureListener?): MovementMethod = object : LinkMovementMethod() {
            override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Maps the touch into layout coordinates: for x=120, a left padding of 20 and
                    // scrollX 0, the layout column is 100.
                    val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                    val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                    // Without a layout (the view is not yet laid out), the event is left
                    // unconsumed.
                    val layout = widget.layout ?: return false
                    val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                    val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
                    if (link != null) {
                        // Returning true here keeps the superclass from also handling the span's
                        // click.
                        DeeplinkHandler.handleInsideDeeplink(link.url, widget.context, listener)
                        return true
                    }
                }
                return super.onTouchEvent(widget, buffer, event)
            }
        }
    }
}
