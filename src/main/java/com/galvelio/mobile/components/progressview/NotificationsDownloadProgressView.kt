/*
 * Compound view that inflates its own layout into this ConstraintLayout and reports a download as
 * a progress bar plus "(x KB OF y KB)" text. setQuantity should be called before setProgress: it
 * sets the bar maximum and the total used in the text, and until then the total reads 0.00.
 */
package com.galvelio.mobile.components.progressview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvelio.mobile.R

class NotificationsDownloadProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val progressBar: ProgressBar
    private val icon: ImageView
    private val progressText: TextView

    private var quantity = 0L

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_notifications_download_progress, this, true)

        progressBar = view.findViewById(R.id.progressBar)
        icon = view.findViewById(R.id.icon)
        progressText = view.findViewById(R.id.progressText)
    }

    @JvmOverloads
    fun setProgress(progress: Long, animate: Boolean = true) {
        progressBar.setProgress(progress.toInt(), animate)

        // Values are byte counts. With quantity 2048 and progress 1536, the text reads "(1.54 KB
        // OF 2.05 KB)".
        progressText.text = "(${formatKilobytes(progress)} KB OF ${formatKilobytes(quantity)} KB)"
    }

    /**
     * Divides by 1000, not 1024, and rounds to two decimals using the default locale, so the
     * separator may be a comma.
     */
    private fun formatKilobytes(bytes: Long) = String.format("%.2f", bytes.toDouble() / 1000)

    fun setQuantity(quantity: Long) {
        progressBar.max = quantity.toInt()
        // The stored total only reaches the text on the next setProgress call.
        this.quantity = quantity
    }
}
