package app.text

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.listeners.ClickListener

/**
 * Turns pieces of a TextView's text into links; a tap hands the piece's text to the listener.
 * (The one text-link helper; callers also named it spannable.SpannableHelper,
 * app.ui.span.setClickableSpannableValue, spannable.SpannableUtils and spans.ClickableSpanHelper.)
 */
object SpannableHelper {

    /** Link in the text view's own link colour, underlined. */
    @JvmStatic
    fun setClickableSpannableValue(clickable: String, textView: TextView?, listener: ClickListener) =
        setClickableSpannableValue(listOf(clickable), textView, listener, 0, 0, true)

    /** [clickedColor]: the link's colour once it was tapped. */
    @JvmStatic
    fun setClickableSpannableValue(
        clickable: String,
        textView: TextView?,
        listener: ClickListener,
        color: Int,
        pressedColor: Int,
        clickedColor: Int,
        underline: Boolean,
    ) = setClickableSpannableValue(listOf(clickable), textView, listener, color, pressedColor, underline, clickedColor)

    /**
     * Each text of [clickables] found in the view's text becomes a link (first occurrence; texts not found are skipped).
     * Colours are resource ids (0: the view's link colour); [pressedColor] backs a link while it is pressed.
     */
    @JvmStatic
    @JvmOverloads
    fun setClickableSpannableValue(
        clickables: List<String>,
        textView: TextView?,
        listener: ClickListener,
        color: Int,
        pressedColor: Int,
        underline: Boolean,
        clickedColor: Int = color,
    ) {
        textView ?: return
        val context = textView.context
        val text = textView.text ?: return
        val spannable = text as? Spannable ?: SpannableString(text)
        for (clickable in clickables) {
            val start = text.indexOf(clickable)
            if (clickable.isEmpty() || start < 0) continue
            spannable.setSpan(object : ClickableSpan() {
                var clicked = false

                override fun onClick(widget: View) {
                    clicked = true
                    listener.onClick(clickable)
                }

                override fun updateDrawState(ds: TextPaint) {
                    val colorRes = if (clicked) clickedColor else color
                    ds.color = if (colorRes != 0) ContextCompat.getColor(context, colorRes) else ds.linkColor
                    ds.isUnderlineText = underline
                }
            }, start, start + clickable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (pressedColor != 0) textView.highlightColor = ContextCompat.getColor(context, pressedColor)
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
