package app.settings

import android.os.Bundle

/** Creates [LanguagesFragment] instances. */
open class LanguagesFragmentFactory {
    /**
     * @param localeChanged indicate if the user changed language before creating a new instance
     */
    fun newInstance(localeChanged: Boolean): LanguagesFragment {
        val fragment = LanguagesFragment()
        val bundle = Bundle()
        // LanguagesFragment.onViewCreated reads this flag under its own LOCALE_CHANGED constant,
        // so both key strings must stay equal.
        bundle.putBoolean(LOCALE_CHANGED, localeChanged)
        fragment.arguments = bundle
        return fragment
    }

    private companion object {
        const val LOCALE_CHANGED = "LOCALE_CHANGED"
    }
}
