/*
 * A compound text field inflates bilt_input_field into itself and wraps one EditText with a
 * floating hint, a placeholder, an error row, an info line and an optional show-password icon.
 * Styled attributes are read once in init and pushed through the property setters, which update
 * the child views directly, so every child must be looked up before those setters run. Focus
 * changes of the EditText arrive through an Rx subscription held in disposables; each one reruns
 * refreshHintVisibility and then reaches onFocusChangeListener. The subscription is cleared on
 * detach and created again on attach.
 */
package com.galvelio.mobile.modern.customview

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible
import app.util4.disposedBy
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.focusChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class BILTInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /** How the field takes input; the styled attribute gives the ordinal. */
    enum class InputMode { NONE, PASSWORD, EMAIL, MULTI_LINE }

    private val disposables = CompositeDisposable()

    /**
     * Called with the new focus state after the hint views have been refreshed; the state at
     * subscription time is never delivered.
     */
    var onFocusChangeListener: ((Boolean) -> Unit)? = null

    var errorEnabled: Boolean = false
        set(value) {
            // Unchanged values return early, so assigning the same value again does not reload the
            // drawable or touch visibility.
            if (value == field) return

            field = value
            // Error wins over focus: with errorEnabled true the error box shows even while
            // focused; turning it off while the EditText has focus gives the active box, otherwise
            // the default one.
            val boxBackgroundDrawable = when {
                field -> ContextCompat.getDrawable(context, R.drawable.selector_bg_input_filed_box_error)
                editTextView.isFocused -> ContextCompat.getDrawable(context, R.drawable.selector_bg_input_filed_box_active)
                else -> ContextCompat.getDrawable(context, R.drawable.selector_bg_input_filed_box_default)
            }
            boxBackgroundView.background = boxBackgroundDrawable

            val visibility = if (field) View.VISIBLE else View.GONE
            errorImageView.visibility = visibility
            errorTextView.visibility = visibility
        }

    var infoEnabled = false
        set(value) {
            if (value == field) return

            field = value
            val visibility = if (field) View.VISIBLE else View.GONE
            infoTextView.visibility = visibility
        }

    /**
     * Each mode overwrites inputType completely, so flags from an earlier mode or from the layout
     * are dropped.
     */
    var inputMode: InputMode = InputMode.NONE
        set(value) {
            field = value

            when (field) {
                InputMode.NONE -> {
                    editTextView.inputType = (InputType.TYPE_CLASS_TEXT
                            or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                }
                InputMode.PASSWORD -> {
                    editTextView.inputType = (InputType.TYPE_CLASS_TEXT
                            or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                }
                InputMode.EMAIL -> {
                    editTextView.inputType = (InputType.TYPE_CLASS_TEXT
                            or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                }
                InputMode.MULTI_LINE -> {
                    editTextView.inputType = (InputType.TYPE_CLASS_TEXT
                            or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                }
            }
        }

    /**
     * The same text feeds both the floating hint and the placeholder; refreshHintVisibility
     * decides which of the two shows.
     */
    var hintText: String = ""
        set(value) {
            field = value

            hintTextView.text = field
            hintPlaceholderView.text = field
        }

    var errorText: String = ""
        set(value) {
            field = value
            errorTextView.text = field
        }

    var infoText: String = ""
        set(value) {
            field = value
            infoTextView.text = field
        }

    /**
     * Kotlin runs no setter for a property's initial value, so the setters above first touch these
     * views in init, after the lookups below.
     */
    private val editTextView: EditText
    private val boxBackgroundView: View
    private val errorImageView: AppCompatImageView
    private val errorTextView: AppCompatTextView
    private val infoTextView: AppCompatTextView
    private val hintTextView: AppCompatTextView
    private val hintPlaceholderView: AppCompatTextView
    private val hintBorderMaskView: View
    private val showPasswordIconView: AppCompatImageView

    init {
        val root = View.inflate(context, R.layout.bilt_input_field, this)

        val motionLayoutRoot: ConstraintLayout = root.findViewById(R.id.motion_layout_root)
        editTextView = root.findViewById(R.id.edit_text)
        boxBackgroundView = root.findViewById(R.id.box_background)
        errorImageView = root.findViewById(R.id.error_image)
        errorTextView = root.findViewById(R.id.error_text)
        infoTextView = root.findViewById(R.id.info_text)
        hintTextView = root.findViewById(R.id.hint_text)
        hintPlaceholderView = root.findViewById(R.id.hint_text_placeholder)
        hintBorderMaskView = root.findViewById(R.id.hint_border_mask)
        showPasswordIconView = root.findViewById(R.id.ic_show_password)
        val customEndIconView: AppCompatImageView = root.findViewById(R.id.ic_end_icon_custom)

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BILTInputField,
            defStyleAttr,
            DEFAULT_INDEX
        ).apply {

            // attribute indices of the input field styleable
            try {
                hintText = getString(3) ?: ""
                errorText = getString(1) ?: ""
                errorEnabled = getBoolean(2, false)
                infoEnabled = getBoolean(5, false)
                // The stored value is an ordinal into InputMode.entries: 2 selects EMAIL, and a
                // missing attribute falls back to 0, NONE.
                inputMode = InputMode.entries.toTypedArray()[getInt(6, 0)]
                infoText = getString(4) ?: ""

                // -1 marks an absent attribute, so the EditText keeps the imeOptions it got from
                // the layout.
                val imeOptionInt = getInt(0, -1)
                imeOptionInt.takeIf { it != -1 }?.let {
                    editTextView.imeOptions = imeOptionInt
                }
            } finally {
                recycle()
            }
        }

        // The initial focus state is skipped. A focus gain floats the hint, a focus loss refreshes
        // it; every change then goes to onFocusChangeListener.
        subscribeFocusChanges()
    }

    /**
     * The emitted value goes only to the listener; the hint refresh reads editTextView.isFocused
     * itself.
     */
    private fun subscribeFocusChanges() {
        editTextView.focusChanges()
            .skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hasFocus ->
                refreshHintVisibility(editTextView.isFocused)
                onFocusChangeListener?.invoke(hasFocus)
            }, { })
            .disposedBy(disposables)
    }

    val editText: EditText
        get() = editTextView

    var text: String
        get() = editTextView.text.toString()
        set(value) {
            editTextView.setText(value)
            // Passing true takes the focused branch of refreshHintVisibility, so a non-blank hint
            // floats and the placeholder hides even when the new text is empty and the field is
            // unfocused.
            refreshHintVisibility(true)
        }

    /**
     * With isFocusMove true, the hint and border mask show only for a non-blank hint, and the
     * placeholder goes invisible. With false, nothing changes unless the EditText is empty; then
     * the floating hint and mask hide, the placeholder returns for a non-blank hint and any error
     * is cleared. Example: losing focus with text "abc" leaves the hint floating and the error
     * untouched.
     */
    private fun refreshHintVisibility(isFocusMove: Boolean) {
        val isHintEmpty = hintTextView.text.isBlank()

        if (isFocusMove) {
            hintTextView.isVisible = isHintEmpty.not()
            hintBorderMaskView.isVisible = isHintEmpty.not()
            hintPlaceholderView.makeInvisible()
        } else {
            val isEditTextEmpty = editTextView.text.isEmpty()
            if (isEditTextEmpty) {
                hintTextView.isVisible = false
                hintBorderMaskView.isVisible = false
                hintPlaceholderView.isVisible = isHintEmpty.not()

                //reset error status if it is empty
                errorEnabled = false
            }
        }
    }

    /**
     * Acts only in PASSWORD mode; in any other mode the icon is hidden and its listener removed.
     * The hasOnClickListeners check sets the listener once however often this is called.
     */
    fun setPasswordVisibilityIconEnabled(value: Boolean) {
        if (inputMode == InputMode.PASSWORD) {
            showPasswordIconView.isVisible = value
            if (showPasswordIconView.hasOnClickListeners().not()) {
                // toggles between hidden and readable password input
                showPasswordIconView.setOnClickListener {
                    // The icon's selected state is the only record of whether the password is
                    // readable; each tap flips it and sets the matching inputType.
                    showPasswordIconView.isSelected = showPasswordIconView.isSelected.not()
                    editTextView.inputType = if (showPasswordIconView.isSelected) {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    } else {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }
                }
            }
        } else {
            showPasswordIconView.isVisible = false
            showPasswordIconView.setOnClickListener(null)
        }
    }

    /**
     * Disposing here stops focus-change handling until the view is attached again.
     */
    override fun onDetachedFromWindow() {
        // clear() disposes the subscription and empties the container, which is what lets
        // onAttachedToWindow see size 0.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On the first attach the init subscription is still held, so this subscribes again only
        // after a detach has cleared disposables, and the listener never gets two feeds.
        if (disposables.size() == 0) {
            subscribeFocusChanges()
        }
    }

    /**
     * Passes the state down to the EditText and the box background as well as this layout.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
        boxBackgroundView.isEnabled = enabled
    }

    /**
     * These placeholder helpers change the view directly; a later refreshHintVisibility or
     * hintText assignment can override them.
     */
    fun showPlaceHolder() {
        hintPlaceholderView.makeVisible()
    }

    fun hidePlaceHolder() {
        hintPlaceholderView.makeInvisible()
    }

    fun updatePlaceHolder(placeHolder: String) {
        hintPlaceholderView.text = placeHolder
    }

    fun updatePlaceholderColor(color: Int) {
        hintPlaceholderView.setTextColor(resources.getColor(color, context.theme))
    }

}
