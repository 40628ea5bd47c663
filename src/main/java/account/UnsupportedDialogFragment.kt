/*
 * Non-cancelable, frameless dialog that shows a heading and three texts given to its constructor,
 * with an OK button that dismisses it and a callback that runs after every dismissal. On tablets
 * the card is one third of the window wide, and in landscape on phones the root view is sized from
 * the display.
 */
package account

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import app.ui.binding.UnsupportedDialogBinding
import brands.AppSession
import com.galvelio.mobile.R
import app.util4.AppUtils
import org.koin.android.ext.android.inject

class UnsupportedDialogFragment(
    private val heading: SpannableStringBuilder,
    private val body: String,
    private val primaryLabel: String,
    private val secondaryLabel: String,
    private val onDismissed: () -> Unit,
) : DialogFragment() {
    private var binding: UnsupportedDialogBinding? = null
    private val screenMetrics by inject<AppUtils>()
    private val deviceInfo by inject<AppSession>()

    init {
        setStyle(STYLE_NO_FRAME, R.style.UnsupportedDialogFragment)
        // Because it is not cancelable, touches outside and back in the dialog window leave it
        // open, so in this class it closes through the OK button.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, the base DialogFragment builds the dialog; otherwise it is a plain
        // Dialog using the style's theme.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        return Dialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = UnsupportedDialogBinding.inflate(inflater, container, false)
        binding?.apply {
            if (deviceInfo.isTablet()) {
                activity?.let {
                    // This is integer division, so a 1200 px window gives a 400 px card.
                    val drawableDialogWidth = screenMetrics.getWindowWidth(it) / 3
                    this@UnsupportedDialogFragment.binding?.apply {
                        card.layoutParams?.width = drawableDialogWidth
                    }
                }
            }
            // The four constructor texts go, in order, into the message, phone, email and website
            // views.
            message.text = heading
            phone.text = body
            email.text = primaryLabel
            website.text = secondaryLabel
            okayButton.setOnClickListener { dismiss() }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismissed runs after the base handling on every dismissal, including the one from the
        // OK button.
        onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies to landscape phones only. A 2000×1000 display gives a height of 1000×0.8 = 800
        // and a width of 2000×0.5 = 1000, truncated by toInt. Without an activity, the layout
        // params are set back unchanged.
        if (context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE && !deviceInfo.isTablet()) {
            val params = view.layoutParams
            val height = (activity?.windowManager?.defaultDisplay?.height?.times(0.8))
            val width = (activity?.windowManager?.defaultDisplay?.width?.times(0.5))
            if (height != null) {
                params.height = height.toInt()
            }
            if (width != null) {
                params.width = width.toInt()
            }
            view.layoutParams = params
        }
        activity?.onBackPressedDispatcher?.apply {
            addCallback(viewLifecycleOwner, false) { dismiss() }
        }
    }
}
