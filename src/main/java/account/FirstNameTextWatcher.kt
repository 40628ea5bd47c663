/*
 * After each edit of the first-name field, refreshes the save state and clears the field's error
 * once its trimmed text is alphanumeric. This watcher never turns the error on.
 */
package account

import android.text.Editable
import app.ui.listeners.TextWatcherAdapter
import org.apache.commons.lang3.StringUtils

class FirstNameTextWatcher(private val viewModel: AccountSettingsFragment) : TextWatcherAdapter() {

  override fun afterTextChanged(text: Editable) {
    super.afterTextChanged(text)

    viewModel.updateSaveEnabled()
    val firstName = viewModel.firstNameField.text
    val signInNameIsValid = StringUtils.isAlphanumeric(firstName.trim { it <= ' ' })

    if (signInNameIsValid) {
      viewModel.firstNameField.errorEnabled = false
    }
  }
}
