/*
 * A DialogFragment base that skips dismiss once state has been saved and restores its full-screen
 * and allow-close flags from a Bundle. isSavedStateDone is set in onSaveInstanceState and cleared
 * in onStart and onResume, and dismiss checks it. show records a host activity, which
 * finalActivity prefers when loading the cached fonts. On non-tablets, a full-screen dialog gets a
 * transparent, match-parent window.
 */
package account

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import app.crashreport.BiltLogger2
import app.crashreport.BiltLoggers
import brands.AndroidResourceProvider
import brands.AppSession
import com.galvelio.mobile.R

open class SafeDialogFragment : DialogFragment() {
    /**
     * Extra listener, told after the base onDismiss has run.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null
    var rootView: View? = null
    private var typefaceRoboto: Typeface? = null
    private var typefaceOpenSan: Typeface? = null
    private var hostActivity: FragmentActivity? = null
    /**
     * When false, closeDialog leaves the dialog open; only restoreInstanceState changes it.
     */
    var isAllowClose: Boolean = true
        private set
    /**
     * Only restoreInstanceState sets this; it is saved under IS_FULL_SCREEN.
     */
    private var fullScreen: Boolean = false
    /**
     * True from onSaveInstanceState until the next onStart or onResume; while it is true, dismiss
     * does nothing.
     */
    var isSavedStateDone: Boolean = false
        private set

    /**
     * Returns hostActivity once show has set it, otherwise the attached activity, or null.
     */
    val finalActivity: FragmentActivity?
        get() {
            if ((null == hostActivity) && (null != activity)) {
                return activity
            }
            return hostActivity
        }
    /**
     * Loads the font on the first call that has an activity and caches it; it returns null until
     * an activity is available.
     */
    fun getTypeFaceRoboto(): Typeface? {
            val variableType: FragmentActivity? = finalActivity

            if ((null == typefaceRoboto) && (null != variableType)) {
                typefaceRoboto = ResourcesCompat.getFont(variableType, R.font.roboto_slab_regular)
            }
            return typefaceRoboto
        }

    /**
     * Created on first access under a lock by the KoinLazyProvider initializer.
     */
    private val tabletDetector: AppSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, null, null))

    fun getTypeFaceOpenSan(): Typeface? {
            val variableType: FragmentActivity? = finalActivity

            if ((null == typefaceOpenSan) && (null != variableType)) {
                typefaceOpenSan = ResourcesCompat.getFont(variableType, R.font.open_sans_regular)
            }

            return typefaceOpenSan
        }

    /**
     * Reports the attached activity as the context, so this is null whenever activity is.
     */
    override fun getContext(): Context? {
        return activity
    }

    /**
     * Returns whether closing is permitted; dismiss may still be skipped if state was already
     * saved.
     */
    fun closeDialog(): Boolean {
        if(isAllowClose) {
            this.dismiss()
        }
        return isAllowClose
    }

    fun isTablet(): Boolean {
        return (tabletDetector as AndroidResourceProvider).isTablet()
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)
        if (fullScreen && !isTablet()) {
            dialog?.apply {
                window?.let {
                    it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // -1 is MATCH_PARENT for both width and height.
                    it.setLayout(-1, -1)
                    dialog?.apply {
                        setCanceledOnTouchOutside(true)
                    }
                }
            }
        }
    }

    override fun dismiss() {
        // Dismissing after state is saved would commit a fragment transaction too late, so the
        // call is ignored.
        if (!isSavedStateDone) {
            super.dismiss()
        }
    }

    override fun onDismiss(dialogInstance: DialogInterface) {
        super.onDismiss(dialogInstance)
        dismissListener?.onDismiss(dialogInstance)
    }

    override fun onResume() {
        super.onResume()
        isSavedStateDone = false
    }

    /**
     * These keys match the ones restoreInstanceState reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("IS_FULL_SCREEN", fullScreen)
        outState.putBoolean("IS_ALLOW_CLOSE", isAllowClose)
        isSavedStateDone = true
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        isSavedStateDone = false
    }

    /**
     * Nothing in this class calls this; a flag keeps its current value when its key is absent or
     * the bundle is null.
     */
    open fun restoreInstanceState(savedInstance: Bundle?) {
        if (null != savedInstance) {
            if (savedInstance.containsKey("IS_FULL_SCREEN")) {
                fullScreen = savedInstance.getBoolean("IS_FULL_SCREEN")
            }

            if (savedInstance.containsKey("IS_ALLOW_CLOSE")) {
                isAllowClose = savedInstance.getBoolean("IS_ALLOW_CLOSE")
            }
        }
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        dismissListener = onDismissListener
    }

    /**
     * Does nothing when hostingActivity is null. toString() serves as both the back-stack name and
     * the tag, and hideDialog is hidden in the same transaction.
     */
    open fun show(hideDialog: SafeDialogFragment?, hostingActivity: FragmentActivity?) {
        if (null != hostingActivity) {
            hostActivity = hostingActivity
            var trans: FragmentTransaction =
                hostingActivity.getSupportFragmentManager().beginTransaction()
            if (null != hideDialog) {
                trans.hide(hideDialog)
            }

            trans.addToBackStack(toString())
            // A destroyed activity gets no dialog, and an IllegalStateException from show is
            // logged, not rethrown.
            if (!hostingActivity.isDestroyed) {
                try {
                    super.show(trans, toString())
                } catch (e: IllegalStateException) {
                    (BiltLoggers.biltLogger as BiltLogger2).e(e.toString())
                }
            }
        }
    }
}
