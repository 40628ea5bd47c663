/*
 * Builds the URLs of the registration screen's legal pages, preferring an asset localized for the
 * device. Each method reads resource strings for the assets base URL and a file-name prefix, then
 * lists the app's asset root. It picks a name starting with prefix_<full locale> over one starting
 * with prefix_<language>, and falls back to the default document path. The two methods share no
 * state and need no call order.
 */
package registration

import android.content.Context
import app.crashreport.BiltLoggers
import com.galvelio.mobile.R
import java.io.IOException
import java.util.Locale

/**
 * The legal files' URLs of the registration screen (app.registration.RegistrationFragment's companion
 * calls these; settings call them under this name).
 */
object ProductInfoFragment {
    /**
     * Prefers an asset named prefix_<full locale>, then prefix_<language>, else the default
     * document (its path in resources) under the assets URL. For locale en_US,
     * "<prefix>_en_US.html" wins over "<prefix>_en.html".
     */
    fun privacyStatementFileUrl(context: Context): String {
        val defaultUrl = context.getString(R.string.assets_url) + "/" + context.getString(R.string.privacy_statement_url)
        val prefix = context.getString(R.string.privacy_statement_locale)
        val assetsUrl = context.getString(R.string.assets_url) + "/"
        // An IOException from listing is logged and gives the default URL, but a null listing
        // gives an empty string rather than the default.
        val list = try {
            context.resources.assets.list("")
        } catch (ex: IOException) {
            BiltLoggers.getBiltLogger().recordThrowable(ex)
            return defaultUrl
        } ?: return ""
        var localeMatch = ""
        var languageMatch = ""
        for (str in list) {
            // Locale.getDefault() prints as, for example, "en_US", so a full-locale match ends the
            // scan. A language-only match such as "en" keeps scanning, and the last such name seen
            // wins.
            if (str.startsWith(prefix + '_' + Locale.getDefault())) {
                localeMatch = str
                break
            }
            if (str.startsWith(prefix + '_' + Locale.getDefault().language)) {
                languageMatch = str
            }
        }
        return when {
            localeMatch.isNotEmpty() -> {
                assetsUrl + localeMatch
            }

            languageMatch.isNotEmpty() -> {
                assetsUrl + languageMatch
            }

            else -> {
                defaultUrl
            }
        }
    }

    /**
     * Same selection as privacyStatementFileUrl, using the terms-of-use prefix and default path.
     */
    fun termsOfUseFileUrl(context: Context): String {
        val defaultUrl = context.getString(R.string.assets_url) + "/" + context.getString(R.string.terms_of_use_url)
        val prefix = context.getString(R.string.terms_of_use_locale)
        val assetsUrl = context.getString(R.string.assets_url) + "/"
        val list = try {
            context.resources.assets.list("")
        } catch (ex: IOException) {
            BiltLoggers.getBiltLogger().recordThrowable(ex)
            return defaultUrl
        } ?: return ""
        var localeMatch = ""
        var languageMatch = ""
        for (str in list) {
            if (str.startsWith(prefix + '_' + Locale.getDefault())) {
                localeMatch = str
                break
            }
            if (str.startsWith(prefix + '_' + Locale.getDefault().language)) {
                languageMatch = str
            }
        }
        return when {
            localeMatch.isNotEmpty() -> {
                assetsUrl + localeMatch
            }

            languageMatch.isNotEmpty() -> {
                assetsUrl + languageMatch
            }

            else -> {
                defaultUrl
            }
        }
    }
}
