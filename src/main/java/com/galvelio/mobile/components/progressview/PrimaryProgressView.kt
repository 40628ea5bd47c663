/*
 * Adds a start image and an isInProgress flag to the download indicator. setInitialState shows the
 * start image, while setProgressStart and setProgress hide it, show stop and set the flag.
 * setFinished clears the flag before the base class swaps stop for done.
 */
package com.galvelio.mobile.components.progressview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible

class PrimaryProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    DownloadProgressView(context, attrs, defStyleAttr) {
    /**
     * This lookup runs after the superclass constructor has already inflated the primary layout,
     * so the view exists.
     */
    private val startImage: View = findViewById(R.id.startImage)
    var isInProgress: Boolean = false
        private set

    override fun setFinished(isFinished: Boolean) {
        isInProgress = false
        startImage.makeGone()
        super.setFinished(isFinished)
    }

    fun setInitialState() {
        startImage.makeVisible()
        stop?.let { it.makeGone() }
        isInProgress = false
        // Max is set after progress, and ProgressBar clamps the stored progress to the new max of
        // 1.
        progressBar?.progress = 2
        progressBar?.max = 1
    }

    override fun getLayoutId(): Int = R.layout.new_download_progress_view_primary

    override fun setProgress(progress: Long) {
        isInProgress = true
        startImage.makeGone()
        stop?.let { it.makeVisible() }

        // This call skips animation, unlike the base single-argument form.
        setProgress(progress, false)
    }

    fun setProgressStart() {
        startImage.makeGone()
        stop?.let { it.makeVisible() }

        isInProgress = true
        progressBar?.progress = 0
        progressBar?.max = 1
    }
}
