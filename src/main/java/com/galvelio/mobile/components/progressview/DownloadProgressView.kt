/*
 * Shows a download progress indicator inside this frame. Each constructor inflates the layout
 * named by getLayoutId and stores its progress bar, stop icon and done image. setQuantity and
 * setProgress then move the bar, and setFinished swaps the stop icon for the done image or back.
 */
package com.galvelio.mobile.components.progressview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible

open class DownloadProgressView : FrameLayout {
    var progressBar: ProgressBar? = null
    var stop: View? = null
    private var doneImage: View? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    /**
     * The stop icon and the done image are always shown one at a time. A view that the layout
     * lacks is skipped.
     */
    open fun setFinished(isFinished: Boolean) {
        stop?.let { stopIcon ->
            if (isFinished) {
                stopIcon.makeGone()
            } else {
                stopIcon.makeVisible()
            }
        }
        doneImage?.let { doneImage ->
            if (isFinished) {
                doneImage.makeVisible()
            } else {
                doneImage.makeGone()
            }
        }
    }

    @LayoutRes
    open fun getLayoutId(): Int = R.layout.new_download_progress_view

    /**
     * This runs from the constructors, before any subclass field initializers run, so an override
     * of getLayoutId must not read subclass state.
     */
    fun initViews(context: Context) {
        val view = LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        progressBar = view.findViewById(R.id.progressBar)
        stop = view.findViewById(R.id.stopImage)
        doneImage = view.findViewById(R.id.doneImage)
    }

    /**
     * The one-argument form animates. PrimaryProgressView overrides it to jump without animation.
     */
    open fun setProgress(progress: Long) {
        setProgress(progress, true)
    }

    fun setProgress(progress: Long, animate: Boolean) {
        // Long.toInt keeps only the low 32 bits, so values above Int.MAX_VALUE do not map directly
        // onto the bar.
        progressBar?.setProgress(progress.toInt(), animate)
    }

    fun setQuantity(quantity: Long) {
        progressBar?.max = quantity.toInt()
    }
}
