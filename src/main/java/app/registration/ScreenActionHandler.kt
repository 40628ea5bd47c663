/*
 * Routes registration screen callbacks to RegistrationFragment and its view model, with one
 * handler instance per action index. Model number branches update the fragment's selection and the
 * views that depend on it. Legal link branches send checkbox and click events and open documents,
 * and field branches request validation or open a field's url. An instance holds only owner and
 * index, so it can be created once and reused.
 */
package app.registration

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import registration.form.LegalLink
import registration.form.RegistrationFieldState

/**
 * One callback class serves several screen actions. The index picks the action, and value must have
 * the type that branch casts to, or a ClassCastException is thrown.
 */
class ScreenActionHandler(
    private val owner: RegistrationFragment,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        return when (index) {
            // Index 0 selects a model number and refreshes the model number list without
            // rebuilding the registration form.
            0 -> {
                val name = value as String
                owner.setModelNumberSelected(name)
                owner.updateModelNumbers(name)
                Unit
            }

            // Index 1 shows the triangle icon for true and hides it for false.
            1 -> {
                val it = value as Boolean
                if (it) {
                    owner.showTriangleIcon()
                } else {
                    owner.hideTriangleIcon()
                }
                Unit
            }

            // Index 2 only records the selection and updates no views.
            2 -> {
                owner.setModelNumberSelected(value as String)
                Unit
            }

            3 -> {
                val name = value as String
                // Nothing changes when this name is already selected, so picking the same model
                // number again does not rebuild the form.
                if (owner.getModelNumberSelected() != name) {
                    owner.setModelNumberSelected(name)
                    owner.updateModelNumbers(name)
                    owner.updateModelNumberRegistrationForm(name)
                }
                Unit
            }

            4 -> {
                owner.registrationViewModel.onScreenEvent(
                    OnCheckBoxChecked(
                        value as LegalLink
                    )
                )
                Unit
            }

            // Index 5 opens the clicked link's target and then reports the click to the view
            // model.
            5 -> {
                val link = value as LegalLink
                // Branches on the enum ordinal: 0 opens the terms of use, 1 the privacy statement
                // and 2 the manufacturer privacy page; any other ordinal throws.
                when (link.ordinal) {
                    0 -> {
                        val requireContext: FragmentActivity? = owner.activity
                        // The PDF opens only while the fragment has an activity, but the click
                        // event is sent either way.
                        if (requireContext != null) {
                            owner.showPdfDocument(
                                RegistrationFragment.termsOfUseFileUrl(
                                    requireContext
                                )
                            )
                        }
                        owner.registrationViewModel
                            .onScreenEvent(OnCheckBoxLinkClicked(link))
                        Unit
                    }

                    1 -> {
                        val requireContext2: FragmentActivity? = owner.activity
                        if (requireContext2 != null) {
                            owner.showPdfDocument(
                                RegistrationFragment.privacyStatementFileUrl(
                                    requireContext2
                                )
                            )
                        }
                        owner.registrationViewModel
                            .onScreenEvent(OnCheckBoxLinkClicked(link))
                        Unit
                    }

                    2 -> {
                        // The coroutine runs in the fragment's lifecycle scope and is cancelled
                        // with it; launch returns at once, so the event below is sent without
                        // waiting for the page to open.
                        owner.lifecycleScope
                            .launch { owner.openManufacturerPrivacy() }
                        owner.registrationViewModel
                            .onScreenEvent(OnCheckBoxLinkClicked(link))
                        Unit
                    }

                    else -> throw NoWhenBranchMatchedException()

                }
            }

            6 -> {
                val field = value as RegistrationFieldState
                owner.registrationViewModel.onScreenEvent(OnFieldValueValidate(field))
                Unit
            }

            7 -> {
                val field2 = value as RegistrationFieldState
                owner.showPdfDocument(field2.url)
                Unit
            }

            // Index 8 also saves the model number through the presenter before selecting it and
            // rebuilding the form, and unlike index 3 it runs even when the name is already
            // selected.
            8 -> {
                val name2 = value as String
                owner.presenter.saveModelNumber(name2)
                owner.setModelNumberSelected(name2)
                owner.updateModelNumberRegistrationForm(name2)
                Unit
            }

            else -> {
                // Any other index treats value as a product name, and the cast throws if it is not
                // a String.
                value as String
                owner.updateProductName(value.toString())
                Unit
            }
        }
    }
}
