/*
 * Shows a full-screen, frameless dialog with an optional title, body and up to three buttons taken
 * from its constructor. onCreateView inflates the binding, restores the texts from a saved bundle
 * if there is one, hides the title or body when its text is null and shows each button only when
 * it has a text. onViewCreated then sets the window animation and size and wires the close icon
 * and backdrop according to isDismissible. Each button click calls its listener, if any, and then
 * dismisses. The five texts round-trip through onSaveInstanceState under fixed keys, and callers
 * show the dialog through showDialog.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.DialogCommonBinding
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeGone

class MessageDialogFragment internal constructor(
    private var title: String? = null,
    private var body: String? = null,
    private var buttonPrimaryText: String? = null,
    private var buttonSecondaryText: String? = null,
    private var buttonTertiaryText: String? = null,
    private val isDismissible: Boolean = true,
    private val cancelable: Boolean = true,
    private val buttonPrimaryClickListener: ((MessageDialogFragment) -> Unit)? = null,
    private val buttonSecondaryClickListener: ((MessageDialogFragment) -> Unit)? = null,
    private val buttonTertiaryClickListener: ((MessageDialogFragment) -> Unit)? = null,
    private val iconCloseClickListener: ((MessageDialogFragment) -> Unit)? = null,
    private val touchOutsideClickListener: ((MessageDialogFragment) -> Unit)? = null
) : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it holds a value only while the view
     * exists.
     */
    private var binding: DialogCommonBinding? = null

    init {
        // Applied in init so the style is in place before the dialog is created; the theme comes
        // from CommonDialogFragment.
        setStyle(STYLE_NO_FRAME, R.style.CommonDialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Copied onto the DialogFragment before the dialog is built, so platform cancellation
        // follows the builder's setting.
        isCancelable = cancelable
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCommonBinding.inflate(inflater, container, false)
        // After recreation the saved texts replace the constructor values, and a text saved as
        // null hides its view below.
        savedInstanceState?.let {
            title = it.getString("TITLE_KEY")
            body = it.getString("BODY_KEY")
            buttonPrimaryText = it.getString("BUTTON_PRIMARY_KEY")
            buttonSecondaryText = it.getString("BUTTON_SECONDARY_KEY")
            buttonTertiaryText = it.getString("BUTTON_TERTIARY_KEY")
        }

        // set title/description
        title?.let { binding!!.tvTitle.text = it } ?: run { binding!!.tvTitle.makeGone() }
        body?.let {
            binding!!.tvBody.text = it
        } ?: run { binding!!.tvBody.makeGone() }

        // set buttons text and click listeners
        buttonPrimaryText?.let {
            // A button is made visible only when its text is non-null; its listener runs first and
            // dismiss follows, even when no listener was given.
            binding?.buttonPrimary?.apply {
                text = it
                visibility = View.VISIBLE
                setOnClickListener {
                    buttonPrimaryClickListener?.invoke(this@MessageDialogFragment)
                    dismiss()
                }
            }
        }
        buttonSecondaryText?.let {
            binding?.buttonSecondary?.apply {
                text = it
                visibility = View.VISIBLE
                setOnClickListener {
                    buttonSecondaryClickListener?.invoke(this@MessageDialogFragment)
                    dismiss()
                }
            }
        }
        buttonTertiaryText?.let {
            binding?.buttonTertiary?.apply {
                val content = SpannableString(it)
                // The span covers the whole text, so a four-character label is underlined from
                // index 0 to 4.
                content.setSpan(UnderlineSpan(), 0, it.length, 0)
                text = content
                visibility = View.VISIBLE
                setOnClickListener {
                    buttonTertiaryClickListener?.invoke(this@MessageDialogFragment)
                    dismiss()
                }
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment holds no views once its view is destroyed; the
        // fragment itself can outlive its view.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null texts are written too, so a restore brings back exactly what was shown, including
        // hidden views.
        outState.putString("TITLE_KEY", title)
        outState.putString("BODY_KEY", body)
        outState.putString("BUTTON_PRIMARY_KEY", buttonPrimaryText)
        outState.putString("BUTTON_SECONDARY_KEY", buttonSecondaryText)
        outState.putString("BUTTON_TERTIARY_KEY", buttonTertiaryText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Window settings are applied here because the dialog exists by now; MATCH_PARENT in both
        // directions makes it fill the screen.
        dialog?.apply {
            window?.apply {
                attributes?.windowAnimations = R.style.CommonDialogFragmentAnimation
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        binding?.apply {
            val ivClose = binding!!.icClose
            // When not dismissible only the close icon is hidden and the backdrop gets no
            // listener; the buttons still dismiss.
            if (isDismissible) {
                // A tap on the backdrop calls touchOutsideClickListener, or iconCloseClickListener
                // when none was given, and then dismisses.
                root.findViewById<View>(R.id.constraint_layout_root).setOnClickListener {
                    (touchOutsideClickListener ?: iconCloseClickListener)?.invoke(this@MessageDialogFragment)
                    if (isDismissible) {
                        dismiss()
                    }
                }
                // The close icon calls only iconCloseClickListener, never the touch-outside
                // listener.
                ivClose.setOnClickListener {
                    iconCloseClickListener?.invoke(this@MessageDialogFragment)
                    if (isDismissible) {
                        dismiss()
                    }
                }
            } else {
                ivClose.makeGone()
            }
        }

        // Lets the body scroll inside its view when the text is longer than fits.
        binding?.tvBody?.movementMethod = ScrollingMovementMethod()
    }

    /**
     * Shows only when a manager is given and it has not saved its state, avoiding the exception
     * show raises after onSaveInstanceState; otherwise nothing happens. The default tag is the
     * class's canonical name.
     */
    fun showDialog(fragmentManager: FragmentManager?, tag: String? = javaClass.canonicalName) {
        if (fragmentManager != null && !fragmentManager.isStateSaved) {
            show(fragmentManager, tag)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
