/*
 * Search input that resizes its text so the hint fits a given width. Construction reads a max
 * size, a min size and an auto-size flag from styled attributes and remembers the starting text
 * size. changeSize uses these with availableWidth, which is set from outside, to shrink the text
 * while the field is blank and to restore the starting size once text is entered. Attaching
 * registers a SearchLayoutListener on a live view tree observer, and detaching removes
 * textWatcher.
 */
package com.galvelio.mobile.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatEditText
import app.resources.StyleableIds
import app.widget.SearchLayoutListener
import app.widget.SearchTextWatcher

//Initialises the EditText and sets some attributes.
class SearchEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

        /**
         * -1 marks an unset value; while availableWidth stays -1 no hint width fits, so changeSize
         * steps all the way down to minTextSize.
         */
        @JvmField var maxTextSize: Int = -1
        @JvmField var minTextSize: Int = -1
        @JvmField var defaultTextSize: Float = -1f
        @JvmField var availableWidth: Int = -1
        @JvmField val textWatcher = SearchTextWatcher(this)
        @JvmField var autoSizeEnabled = false

    init {
        val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.textAttrs, 0, 0)
        try {
            maxTextSize = a.getDimensionPixelSize(1, -1)
            minTextSize = a.getDimensionPixelSize(2, -1)
            autoSizeEnabled = a.getBoolean(0, false)
        } finally {
            a.recycle()
        }
        defaultTextSize = textSize
    }

    // While the text is blank, shrinks the text size step by step from the maximum
    // towards the minimum until the hint fits the available width.
    fun changeSize() {
        if (text.toString().isBlank()) {
            // Each pass measures at the current size before setting the next one, so sizes lag a
            // step: with max 40 and a hint that fits at 38, it sets 40, 39 and 38, then returns.
            for (size in maxTextSize downTo minTextSize) {
                val bounds = Rect()
                val hintText = hint.toString()
                hint = hintText
                paint.getTextBounds(hintText, 0, hintText.length, bounds)
                if (bounds.width() <= availableWidth) {
                    return
                }
                setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
            }
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver?.also {
            if (it.isAlive) {
                it.addOnGlobalLayoutListener(SearchLayoutListener(this, it))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTextChangedListener(textWatcher)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }
}
