/*
 * After each edit of the last-name field, refreshes the save state and clears the field's error
 * once the trimmed text is alphanumeric. Blank input, which isAlphanumeric rejects, leaves any
 * error in place.
 */
package account

import android.text.Editable
import app.ui.listeners.TextWatcherAdapter
import org.apache.commons.lang3.StringUtils

class LastNameTextWatcher(private val viewModel: AccountSettingsFragment) : TextWatcherAdapter() {

  override fun afterTextChanged(text: Editable) {
    super.afterTextChanged(text)

    viewModel.updateSaveEnabled()
    val lastName = viewModel.lastNameField.text
    val signInNameIsValid = StringUtils.isAlphanumeric(lastName.trim { it <= ' ' })

    if (signInNameIsValid) {
      viewModel.lastNameField.errorEnabled = false
    }
  }
}
