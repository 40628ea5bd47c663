/*
 * Shows one named value as two stacked Open Sans text views, with the name above the value.
 */
package com.galvelio.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One registration detail: a field name over its value (the registered product's rows). */
class RegisteredFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val name = OpenSansTextView(context, null)
    private val value = OpenSansTextView(context, null)

    init {
        orientation = VERTICAL
        // The add order sets the stack: the name is on top and the value is below it.
        addView(name)
        addView(value)
    }

    fun setNameValue(text: String?) {
        name.text = text
    }

    fun setValue(text: String?) {
        value.text = text
    }

    /**
     * Returns the value view's current text as a String, and null only if that text is null.
     */
    fun getValue(): String? = value.text?.toString()
}
