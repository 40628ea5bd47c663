/*
 * Opens SPDocumentActivity for the privacy statement or the terms of use. Both public methods pass
 * string resource ids and a fixed screen name to openDocument, which resolves the ids against the
 * activity and sends them as intent extras.
 */
package app.settings

import android.content.Intent
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPDocumentActivity

/**
 *
 * A class that opens the different document screens (terms of use and privacy statement).
 */
open class DocumentNavigator {

    fun startPrivacyPolicyScreen(activity: FragmentActivity) {
        openDocument(
            activity,
            R.string.screen_settings_privacy_statement_button,
            R.string.privacy_statement_url,
            R.string.privacy_statement_locale,
            "Privacy Statement"
        )
    }

    fun startTermOfUseScreen(activity: FragmentActivity) {
        openDocument(
            activity,
            R.string.screen_settings_terms_of_use_button,
            R.string.terms_of_use_url,
            R.string.terms_of_use_locale,
            "Terms of use"
        )
    }

    /**
     * Callers pass the url resource as filePath and the locale resource as fileName, so the
     * file_path extra carries the url string and file_name carries the locale string.
     */
    private fun openDocument(
        activity: FragmentActivity,
        @StringRes title: Int,
        @StringRes filePath: Int,
        @StringRes fileName: Int, screenName: String,
    ) {
        val intent = Intent(activity, SPDocumentActivity::class.java)
        intent.putExtra("title", activity.getString(title))
        intent.putExtra("file_path", activity.getString(filePath))
        intent.putExtra("file_name", activity.getString(fileName))
        intent.putExtra("screen_name", screenName)
        activity.startActivity(intent)
    }
}
