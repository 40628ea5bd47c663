package screen

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics5.AnalyticTracker
import app.injection.DividerDecoration
import app.injection.LanguageAdapter
import app.ui.LanguageItem
import app.ui.listeners.LanguageSelectionListener
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.LocaleHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Language picker handler.
 *
 * Lists the device default language plus all translations available in this app build.
 * Exposes tracking functionality via the injected AnalyticTracker. Tapping an item persists
 * the selection via [LocaleHelper] and tracks analytics but does NOT call recreate(); that is
 * left to the caller.
 */
class LanguagePickerView(
    private val context: Context,
    rootView: View
) : KoinComponent {

    /**
     * Resolved lazily by Koin on first use, which is the first tap or the first trackScreen call.
     */
    private val analyticsTracker: AnalyticTracker by inject()

    /** Currently persisted language. */
    private var selectedLanguage: String = LocaleHelper.getLanguage(context)

    /** True after the user taps a new language item. */
    var isLocaleChanged: Boolean = false

    /**
     * Built before the init block runs, because property initializers and init run in declaration
     * order.
     */
    private val languageOptions: ArrayList<LanguageItem> = ArrayList<LanguageItem>().also { list ->
        // Item 1: always shows the device's actual language regardless of any saved app-locale preference
        val deviceLocale = Resources.getSystem().configuration.locales[0]
        list.add(LanguageItem(deviceLocale, R.string.screen_languages_device_language.toString()))
        // Items 2+: all supported app locales, sorted, English first
        list.addAll(LocaleHelper.getApplicationLocales()
            .map { LanguageItem(it) }
            .sortedWith(LanguageCountryComparator())
            .toMutableList().apply {
                // Only the first English entry moves to the front, and the rest keep comparator
                // order: [de, en, fr] becomes [en, de, fr]. With no English entry the order is
                // unchanged.
                val idx = indexOfFirst { it.locale?.language == "en" }
                if (idx != -1) add(0, removeAt(idx))
            }
        )
    }

    private val languageAdapter: LanguageAdapter

    private val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)

        // localeChanged is compared against the previous tag before selectedLanguage is
        // overwritten, and each tap resets it, so tapping back to the original language clears it.
        // The first item, the device language, persists as DEVICE_DEFAULT.
        languageAdapter = LanguageAdapter(
            languageOptions,
            LanguageSelectionListener { _, position ->
                val languageItem = languageOptions[position]
                val tag = if (position == 0) DEVICE_DEFAULT else languageItem.locale?.toLanguageTag() ?: DEVICE_DEFAULT
                isLocaleChanged = tag != selectedLanguage
                // The device default turns the device-language state on; any other tag is applied and persisted.
                LocaleHelper.setDeviceLanguageState(context, tag == DEVICE_DEFAULT)
                if (tag != DEVICE_DEFAULT) LocaleHelper.setLocale(context, tag)
                selectedLanguage = tag
                analyticsTracker.trackScreen("ChangedLanguageTo${tag}")
            }
        )
        recyclerView.adapter = languageAdapter

        // If the drawable cannot be resolved, the list shows no dividers.
        ContextCompat.getDrawable(context, R.drawable.my_stuff_divider)
            ?.let { divider -> recyclerView.addItemDecoration(DividerDecoration(divider)) }
    }

    private companion object {
        // LocaleHelper.getLanguage gives "" while the device language is active.
        const val DEVICE_DEFAULT = ""
    }

    fun trackScreen(screenName: String) {
        analyticsTracker.trackScreen(screenName)
    }
}
