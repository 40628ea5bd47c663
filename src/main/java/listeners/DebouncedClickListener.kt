package listeners

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on to [listener] unless the last one it passed came less than [interval] ms ago,
 * so a quick double tap acts once.
 */
class DebouncedClickListener(private val listener: View.OnClickListener, private val interval: Long) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            listener.onClick(v)
        }
    }
}
