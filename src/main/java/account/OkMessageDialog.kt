/*
 * Shows a message with an optional header and a single OK button that dismisses the dialog.
 * onCreateView first restores any saved message and header. It then configures the window with no
 * title, a hidden keyboard, an animation and cancelability taken from the cancelable field, and
 * inflates a tablet or phone layout. Message and header survive recreation through the bundle keys
 * that onSaveInstanceState writes and restoreInstanceState reads back.
 */
package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible

/**
 * Simple dialog with OK button
 */
class OkMessageDialog : SafeDialogFragment() {
    @JvmField var message: String? = null
    @JvmField var headerId: String? = null
    @JvmField var cancelable = false

    /**
     * Creates dialog view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Restoring before the view is built lets a recreated dialog show its saved message and
        // header, not the null defaults of a new instance.
        restoreInstanceState(savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val attrs = dialog?.window?.attributes
        attrs?.windowAnimations = R.style.BiltDialogAnimation
        // The cancelable field is read here, so it has to be set before the view is created to
        // take effect.
        isCancelable = cancelable
        dialog?.setCanceledOnTouchOutside(cancelable)
        val view = if (isTablet()) {
            inflater.inflate(R.layout.dialog_ok_message, container, false)
        } else {
            inflater.inflate(R.layout.sp_dialog_ok_message, container, false)
        }
        rootView = view
        val header = view?.findViewById<TextView>(R.id.header)
        header?.typeface = getTypeFaceRoboto()
        // A null header hides the header view and makes the two spacer views visible in its place.
        if (headerId != null) {
            header?.text = headerId
        } else {
            header?.makeGone()
            rootView?.findViewById<View>(R.id.spaceFooter)?.makeVisible()
            rootView?.findViewById<View>(R.id.spaceHeader)?.makeVisible()
        }
        val text = rootView?.findViewById<TextView>(R.id.text)
        text?.text = message
        val btnOk = rootView?.findViewById<Button>(R.id.ok)
        // Tablets use Roboto on the button to match the header, and phones use Open Sans.
        if (isTablet()) {
            btnOk?.typeface = getTypeFaceRoboto()
        } else {
            btnOk?.typeface = getTypeFaceOpenSan()
        }
        btnOk?.setOnClickListener { dismiss() }
        return rootView
    }

    /**
     * Saves dialog state
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("MESSAGE", message)
        outState.putString("HEADER_ID", headerId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Restores dialog state from bundle
     */
    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        // The base state is restored first; a key missing from the bundle leaves the current field
        // value unchanged.
        super.restoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("HEADER_ID")) {
                headerId = savedInstanceState.getString("HEADER_ID")
            }
            if (savedInstanceState.containsKey("MESSAGE")) {
                message = savedInstanceState.getString("MESSAGE")
            }
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}

/** The name DialogUtils gives the OK message builder. */
typealias OkMessageDialogBuilder = DialogBuilder
