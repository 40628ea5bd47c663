/*
 * Collects dialog texts, flags and click callbacks step by step and turns them into a
 * MessageDialogFragment. Each setter assigns one private property and returns the same builder
 * through apply, so calls chain in any order and a later call overwrites an earlier one. String
 * resources are resolved through the held context when the setter runs, not in build. build passes
 * every property except the context positionally to the fragment's internal constructor, so its
 * argument order must match that constructor.
 */
package app.dialog

import android.content.Context
import androidx.annotation.StringRes

/**
 * As a data class, equals and hashCode cover all constructor properties, including the context and
 * listener lambdas, so builders holding different lambda instances are unequal even with the same
 * texts.
 */
data class DialogBuilder internal constructor(
    val context: Context,
    private var title: String? = null,
    private var body: String? = null,
    private var buttonPrimaryText: String? = null,
    private var buttonSecondaryText: String? = null,
    private var buttonTertiaryText: String? = null,
    private var isDismissible: Boolean = true,
    private var cancelable: Boolean = true,
    private var buttonPrimaryClickListener: ((MessageDialogFragment) -> Unit)? = null,
    private val buttonSecondaryClickListener: ((MessageDialogFragment) -> Unit)? = null,
    private var buttonTertiaryClickListener: ((MessageDialogFragment) -> Unit)? = null,
    private var iconCloseClickListener: ((MessageDialogFragment) -> Unit)? = null,
    private val touchOutsideClickListener: ((MessageDialogFragment) -> Unit)? = null
) {

    /**
     * The string is resolved right away, so an unknown resource id makes getString throw here
     * rather than in build.
     */
    fun title(@StringRes resId: Int) = apply {
        title = context.getString(resId)
    }

    fun body(@StringRes resId: Int) = apply {
        body = context.getString(resId)
    }

    fun body(text: String) = apply {
        body = text
    }

    fun buttonPrimary(@StringRes resId: Int) = apply {
        buttonPrimaryText = context.getString(resId)
    }

    fun buttonSecondary(@StringRes resId: Int) = apply {
        buttonSecondaryText = context.getString(resId)
    }

    fun buttonTertiary(@StringRes resId: Int) = apply {
        buttonTertiaryText = context.getString(resId)
    }

    /**
     * Read by the fragment to decide whether the close icon and backdrop taps dismiss it; when
     * false the close icon is hidden.
     */
    fun setDismissible(dismissible: Boolean) = apply {
        isDismissible = dismissible
    }

    /**
     * Handed to the fragment's isCancelable in onCreateDialog, which governs platform cancellation
     * such as the back press, separately from setDismissible.
     */
    fun setCancelable(cancelable: Boolean) = apply {
        this.cancelable = cancelable
    }

    fun buttonPrimaryClickListener(listener: (MessageDialogFragment) -> Unit) = apply {
        buttonPrimaryClickListener = listener
    }

    fun buttonTertiaryClickListener(listener: (MessageDialogFragment) -> Unit) = apply {
        buttonTertiaryClickListener = listener
    }

    fun iconCloseClickListener(listener: (MessageDialogFragment) -> Unit) = apply {
        iconCloseClickListener = listener
    }

    /**
     * Each call creates a new fragment from the current values, so one builder can build several
     * dialogs that share the same listener instances.
     */
    fun build() = MessageDialogFragment(
        title,
        body,
        buttonPrimaryText,
        buttonSecondaryText,
        buttonTertiaryText,
        isDismissible,
        cancelable,
        buttonPrimaryClickListener,
        buttonSecondaryClickListener,
        buttonTertiaryClickListener,
        iconCloseClickListener,
        touchOutsideClickListener
    )

    // Printed under the short name "Builder"
    override fun toString(): String =
        "Builder(context=$context, title=$title, body=$body, buttonPrimaryText=$buttonPrimaryText, " +
            "buttonSecondaryText=$buttonSecondaryText, buttonTertiaryText=$buttonTertiaryText, " +
            "isDismissible=$isDismissible, cancelable=$cancelable, " +
            "buttonPrimaryClickListener=$buttonPrimaryClickListener, " +
            "buttonSecondaryClickListener=$buttonSecondaryClickListener, " +
            "buttonTertiaryClickListener=$buttonTertiaryClickListener, " +
            "iconCloseClickListener=$iconCloseClickListener, " +
            "touchOutsideClickListener=$touchOutsideClickListener)"
}

/** The name the account dialogs give this builder. */
typealias MessageDialogBuilder = DialogBuilder
