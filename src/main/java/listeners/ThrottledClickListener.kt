package listeners

import android.os.SystemClock
import android.view.View

/**
 * A click listener that runs [onClick] for a tap and drops the taps that follow within [delay] ms
 * of the last one it ran (a double tap opens one screen, not two).
 */
class ThrottledClickListener(private val onClick: (View) -> Unit, private val delay: Int = 500) : View.OnClickListener {

    /** Wraps a plain listener (the guide cards pass one with 500). */
    constructor(listener: View.OnClickListener, delay: Int) : this({ listener.onClick(it) }, delay)

    private var lastClick: Long? = null

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        lastClick?.let { if (now - it < delay) return }
        lastClick = now
        onClick.invoke(v)
    }
}
