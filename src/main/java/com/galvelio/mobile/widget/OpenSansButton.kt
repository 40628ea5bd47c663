package com.galvelio.mobile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.galvelio.mobile.R

/** Button in the app's Open Sans (semibold) face. */
open class OpenSansAppCompatButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    init {
        if (!isInEditMode) typeface = ResourcesCompat.getFont(context, R.font.open_sans_semibold)
    }
}

/** Button in the app's Open Sans face. */
open class OpenSansButton(context: Context, attrs: AttributeSet?) : OpenSansAppCompatButton(context, attrs)
