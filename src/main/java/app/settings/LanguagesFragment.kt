/*
 * Shows the language list with a header whose back button triggers the activity's back dispatch.
 * On tablets the list is narrowed to two thirds of the window width. onViewCreated creates the
 * LanguagePickerView, and onResume uses it to track the screen. It also records a locale change
 * passed in the arguments, and onDetach publishes that change as a fragment result under
 * FRAGMENT_REQUEST_KEY.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import app.util4.AppUtils
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import screen.LanguagePickerView

/** Fragment for the languages screen. */
class LanguagesFragment : Fragment() {
    private var recyclerView: RecyclerView? = null
    /**
     * Stays null until onViewCreated runs with a context, so every use is null-safe.
     */
    private var analytics: LanguagePickerView? = null
    private var rootView: View? = null
    private var titleView: TextView? = null
    private var backButton: AppCompatImageView? = null
    private var menuButton: ImageButton? = null
    private val tabletDetector: Lazy<AppSession> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, LocaleServiceInjectorB(this, null, null))
    private val windowMetrics: Lazy<AppUtils> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        WindowMetricsInjector(
            this, null, null
        )
    )

    /** Inflates the layout and sets up the header views. */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView =
            layoutInflater.inflate(R.layout.languages_fragment, container, false)
        menuButton = rootView?.findViewById(R.id.menuButton)
        titleView = rootView?.findViewById(R.id.title)
        backButton = rootView?.findViewById(R.id.ivBackHeader)
        recyclerView = rootView?.findViewById(R.id.recyclerView)
        menuButton?.let { it.makeGone() }
        backButton?.let { it.makeVisible() }
        titleView?.text =
            getString(R.string.screen_languages_title)
        this.backButton?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // For a 1200 px window the list becomes 1200 * 2 / 3 = 800 px; integer division drops
        // remainders, so 1000 gives 666.
        if (tabletDetector.value.isTablet) {
            var layoutParams: ViewGroup.LayoutParams? = null
            recyclerView?.layoutParams.also { layoutParams = it }
            activity?.let {
                layoutParams?.width = windowMetrics.value.getWindowWidth(it) * 2 / 3
                recyclerView?.layoutParams = layoutParams
            }
        }
        return rootView
    }

    /** Sets a fragment result if the language has been changed. */
    override fun onDetach() {
        super.onDetach()
        // The result is sent only when the flag is true, never with false, so listeners see no
        // result at all if nothing changed.
        analytics?.let {
            if (it.isLocaleChanged) {
                val mResult = Bundle()
                mResult.putBoolean(LOCALE_CHANGED, true)
                setFragmentResult(FRAGMENT_REQUEST_KEY, mResult)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics?.trackScreen(SCREEN_NAME)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            analytics =
                LanguagePickerView(
                    activity
                        ?: it,
                    view
                )
        }
        // A true LOCALE_CHANGED argument, as from newInstance(true), marks the picker up front so
        // onDetach still reports the change.
        arguments?.let { bundle ->
            if (bundle.containsKey(LOCALE_CHANGED) && bundle.getBoolean(
                    LOCALE_CHANGED,
                    false
                )
            ) {
                analytics?.isLocaleChanged = true
            }
        }
    }

    /**
     * Extending LanguagesFragmentFactory makes LanguagesFragment.newInstance callable. Its
     * LOCALE_CHANGED key must stay equal to the factory's private key for the argument to be read.
     */
    companion object : LanguagesFragmentFactory() {
        private const val SCREEN_NAME = "Languages"
        private const val FRAGMENT_REQUEST_KEY = "LanguagesFragment"
        private const val LOCALE_CHANGED = "LOCALE_CHANGED"
    }
}
