/*
 * Download-and-start control for an assembly: a frame layout that holds a get button, a start
 * button, and a downloading panel with a progress view and status texts. Assigning status changes
 * which of these are visible; updateProgress moves the bar and forces DOWNLOADING. Reaching
 * INSTALL_COMPLETE stops the download service and sets a timer that later switches to
 * START_ASSEMBLY. disableButtons and enableButtons toggle the buttons and their labels, restoring
 * texts read from XML attributes in init, which assigns every view and so must finish before any
 * other member is used.
 */
package com.galvelio.mobile.components

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.galvelio.mobile.R
import com.galvelio.mobile.app.BiltApplication
import com.galvelio.mobile.components.progressview.DownloadProgressView
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.StringUtilImpl
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible
import java.util.Timer
import java.util.TimerTask
import app.resources.StyleableIds
import app.util4.upperCaseFirstChar
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools
import app.di2.ButtonAction
import app.di2.ButtonRefreshTask
import app.di2.LabsModeModuleFactory

class DownloadButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), KoinComponent {

    /**
     * Custom labels from the XML attributes; null means the default start label. enableButtons
     * puts them back after disableButtons has overwritten the text.
     */
    private var getAssemblyText: String? = null
    private var startAssemblyText: String? = null

    lateinit var getAssembly: AppCompatButton

    lateinit var startAssembly: AppCompatButton

    lateinit var progress: DownloadProgressView
    private val downloadControls: View
    private val downloadingStateView: View
    private val downloadingText: TextView
    private val downloadingStateTitle: TextView

    // buttons state
    var status: ButtonAction? = null
        set(status) {
            field = status
            // The field is stored before the views change, so enableButtons and updateProgress
            // read the new value; null and any state without a branch change nothing visible.
            when (status) {
                ButtonAction.DOWNLOAD_COMPLETE -> {
                    getAssembly.makeVisible()
                    startAssembly.makeInvisible()
                    downloadingStateView.makeInvisible()
                    progress.makeInvisible()
                }
                ButtonAction.START_ASSEMBLY -> {
                    getAssembly.makeInvisible()
                    startAssembly.makeVisible()
                    downloadingStateView.makeInvisible()
                    progress.makeInvisible()
                }
                // Among the status branches, only DOWNLOADING shows downloadControls again after
                // disableButtons hid them; it also clears the progress view's finished flag.
                ButtonAction.DOWNLOADING -> {
                    getAssembly.makeInvisible()
                    startAssembly.makeInvisible()
                    downloadingStateView.makeVisible()
                    downloadControls.makeVisible()
                    progress.makeVisible()
                    progress.setFinished(false)
                }
                // Completion shows the finished progress with the done label, then stops the
                // download service and schedules the switch to START_ASSEMBLY.
                ButtonAction.INSTALL_COMPLETE -> {
                    getAssembly.makeInvisible()
                    startAssembly.makeInvisible()
                    downloadingStateView.makeVisible()
                    progress.makeVisible()
                    progress.setFinished(true)
                    downloadingText.setText(R.string.common_done_button)
                    // The service is named by class name: this view builds apart from the download service.
                    val downloadService = Intent().setClassName(context, "com.galvelio.mobile.service.DownloadService")
                    BiltApplication.instance?.stopService(downloadService)
                    // Timer runs the refresh task on its own background thread after splash_delay
                    // milliseconds; each completion starts a new Timer, cancelled once the task has run.
                    val refreshTask = ButtonRefreshTask(this)
                    val refreshTimer = Timer()
                    refreshTimer.schedule(object : TimerTask() {
                        override fun run() {
                            try {
                                refreshTask.run()
                            } finally {
                                refreshTimer.cancel()
                            }
                        }
                    }, this@DownloadButton.resources.getInteger(R.integer.splash_delay).toLong())
                }
                // Only the status text changes; visibility stays as the previous state left it.
                ButtonAction.EXTRACT -> {
                    downloadingText.setText(R.string.screen_product_info_download_button_extracting)
                }
                // Shows both buttons without hiding the progress views; updateProgress keeps this
                // state rather than switching to DOWNLOADING.
                ButtonAction.NOT_PROCEDURE -> {
                    getAssembly.makeVisible()
                    startAssembly.makeVisible()
                }
                else -> {}
            }
        }

    fun disableButtons() {
        // Unless the labs module asks to hide the status, both labels become the capitalized
        // coming-soon text; in either case both buttons are disabled and downloadControls are
        // hidden.
        if (!labsModeModule.isHideStatus()) {
            getAssembly.text = upperCaseFirstChar(rootView.context.getString(R.string.screen_product_info_coming_soon_button))
            startAssembly.text = upperCaseFirstChar(rootView.context.getString(R.string.screen_product_info_coming_soon_button))
        }
        getAssembly.isEnabled = false
        startAssembly.isEnabled = false
        downloadControls.makeInvisible()
    }

    fun enableButtons() {
        // Restores the XML labels, or the start label where none was given, then reapplies
        // visibility only for the completed states; DOWNLOADING and the other states keep their
        // current visibility.
        getAssembly.text = getAssemblyText ?: rootView.context.getString(R.string.screen_product_info_start_button)
        startAssembly.text = startAssemblyText ?: rootView.context.getString(R.string.screen_product_info_start_button)
        getAssembly.isEnabled = true
        startAssembly.isEnabled = true
        when (status) {
            ButtonAction.DOWNLOAD_COMPLETE -> {
                getAssembly.makeVisible()
                startAssembly.makeInvisible()
            }
            ButtonAction.INSTALL_COMPLETE, ButtonAction.START_ASSEMBLY -> {
                getAssembly.makeInvisible()
                startAssembly.makeVisible()
            }
            else -> {}
        }
        downloadControls.makeVisible()
    }

    /**
     * Zeroes the bar and shows the find-it-later label, leaving status, showingSize and
     * lastUpdateTime untouched.
     */
    fun resetProgress() {
        progress.setProgress(0L)
        downloadingText.setText(R.string.screen_product_info_find_it_later_label)
    }

    /**
     * The factory is the lazy initializer and runs on the first read of labsModeModule, which only
     * disableButtons performs.
     */
    private var labsModeModuleLazy: kotlin.Lazy<LabsModeModule> = kotlin.lazy(KoinPlatformTools.defaultLazyMode(), LabsModeModuleFactory(this, null, null))
    private val labsModeModule: LabsModeModule by labsModeModuleLazy
    /**
     * lastUpdateTime marks when updateProgress last switched the status text; showingSize is true
     * while the size text is the one on display.
     */
    private var lastUpdateTime: Long = 0
    var showingSize = true

    /**
     * Run by ButtonRefreshTask on the view's thread a moment after INSTALL_COMPLETE: the done state
     * gives way to the start button.
     */
    fun triggerRefresh() {
        status = ButtonAction.START_ASSEMBLY
    }

    fun setDownloadingStateMessage(message: String) {
        downloadingStateTitle.text = message
    }
    fun updateProgress(value: Long, total: Long) {
        // Each progress report forces DOWNLOADING and reapplies its visibility, except while the
        // state is NOT_PROCEDURE.
        if (status != ButtonAction.NOT_PROCEDURE) {
            status = ButtonAction.DOWNLOADING
        }
        progress.setQuantity(total)
        progress.setProgress(value)
        // Example: lastUpdateTime starts at 0, so the first call with a nonzero total switches at
        // once from size to the find-it-later label. After more than 3000 ms it switches back, and
        // while the size is showing each call refreshes it with the new value. A total of 0 shows
        // the label and restarts the 3000 ms window.
        if (total != 0L) {
            if (System.currentTimeMillis() - lastUpdateTime > 3000) {
                lastUpdateTime = System.currentTimeMillis()
                if (showingSize) {
                    showingSize = false
                    downloadingText.setText(R.string.screen_product_info_find_it_later_label)
                } else {
                    showingSize = true
                    downloadingText.text = StringUtilImpl.formatSizeForDisplay(value.toDouble(), total.toDouble())
                }
            } else if (showingSize) {
                downloadingText.text = StringUtilImpl.formatSizeForDisplay(value.toDouble(), total.toDouble())
            }
        } else {
            lastUpdateTime = System.currentTimeMillis()
            downloadingText.setText(R.string.screen_product_info_find_it_later_label)
        }
    }

    init {
        // With attachToRoot true, the returned view is this layout itself, so every lookup below
        // searches the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.new_download_button,  this, true)
        getAssembly = view.findViewById(R.id.getAssembly)
        startAssembly = view.findViewById(R.id.startAssembly)
        downloadingStateView = view.findViewById(R.id.downloadState)
        downloadingStateTitle = view.findViewById(R.id.tvDownloadingStateTitle)
        downloadingText = view.findViewById(R.id.downloading)
        progress = view.findViewById(R.id.progress)
        downloadControls = view.findViewById(R.id.llDownloadControls)

        if (attrs != null) {
            // Indices: 0 getAssembly text, 1 height, 2 width, 3 startAssembly text. Missing sizes
            // keep the buttons' own layout size.
            val a: TypedArray = context.obtainStyledAttributes(attrs, StyleableIds.toolbarAttrs, 0, 0)
            // Both sizes are read once and applied to both buttons, so when the attributes are
            // missing the start button takes the get button's layout size.
            val safeHeight = a.getDimensionPixelSize(1, getAssembly.layoutParams.height)
            val safeWidth = a.getDimensionPixelSize(2, getAssembly.layoutParams.width)
            startAssemblyText = a.getString(3)
            getAssemblyText = a.getString(0)
            val getAssemblyParams = getAssembly.layoutParams
            getAssemblyParams.width = safeWidth
            getAssemblyParams.height = safeHeight
            getAssembly.layoutParams = getAssemblyParams
            val startAssemblyParams = startAssembly.layoutParams
            startAssemblyParams.width = safeWidth
            startAssemblyParams.height = safeHeight
            startAssembly.layoutParams = startAssemblyParams
            getAssembly.text = getAssemblyText ?: rootView.context.getString(R.string.screen_product_info_start_button)
            startAssembly.text = startAssemblyText ?: rootView.context.getString(R.string.screen_product_info_start_button)
            // Recycling hands the TypedArray back for reuse, so it has to come after the last read
            // from it.
            a.recycle()
        }
    }
}
