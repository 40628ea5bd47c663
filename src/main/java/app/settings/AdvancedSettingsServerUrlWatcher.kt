package app.settings

import android.text.Editable
import app.ui.listeners.TextWatcherAdapter
import com.galvelio.mobile.activities.smart.SPAdvancedSettingsActivity
import java.util.Locale

/**
 * A [TextWatcherAdapter] that watches changes of the server url field for the user input to
 * check for shortcuts to the different environment urls.
 *
 * @see SPAdvancedSettingsActivity.urlByEnvironment
 */
class AdvancedSettingsServerUrlWatcher(private val activity: SPAdvancedSettingsActivity) : TextWatcherAdapter() {
    override fun afterTextChanged(editable: Editable) {
        // Input is trimmed and lowercased in the default locale before lookup, so urlByEnvironment
        // keys must be lowercase to match.
        var url = editable.toString().trim()
        val key = url.lowercase(Locale.getDefault())

        if (activity.urlByEnvironment.containsKey(key)) {
            // setText fires afterTextChanged again with the mapped url, which then becomes
            // pendingUrl on that nested pass.
            activity.serverUrlField.setText(activity.urlByEnvironment[key])
            url = activity.urlByEnvironment[key] ?: url
        }

        activity.pendingUrl = url
    }
}
