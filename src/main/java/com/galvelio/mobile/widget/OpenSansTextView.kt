package com.galvelio.mobile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.galvelio.mobile.R

/** Text view in the app's Open Sans face. */
open class OpenSansTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        if (!isInEditMode) typeface = ResourcesCompat.getFont(context, R.font.open_sans_regular)
    }
}

/** AppCompat text view in the app's Open Sans face. */
open class OpenSansAppCompatTextView(context: Context, attrs: AttributeSet?) : OpenSansTextView(context, attrs)

/** Text view in the Oswald face. */
open class OswaldTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        if (!isInEditMode) typeface = ResourcesCompat.getFont(context, R.font.oswald_regular)
    }
}
