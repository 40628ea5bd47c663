/*
 * Turns a loaded RegistrationForm into the initial form state in two nested pipelines. The first
 * filters fields, adds matching email fields and updates field ids. The second sets the model
 * number field, drops empty list fields and transforms every field. Then, using the current
 * account and the labs setting against prefilling, it removes confirm-email when that is
 * prefilled, marks the last editable field, prefills user info and finally updates the STATE
 * field.
 */
package app.registration

import app.common.ViewModelLambda
import app.product.StaticLambda
import app.registration4.RegistrationForm
import registration.form.RegistrationFormState

private suspend fun RegistrationViewModel.prefillRegistrationForm(form: RegistrationForm): RegistrationFormState {
    val account = authRepository.account.value
    val dontPrefill = labsModeModule.isDontPreFillUserInfo()

    // The calls nest, so the innermost runs first: removeFields with StaticLambda(26),
    // addMatchingEmailFields, updateFieldsIds, then removeFields with StaticLambda(27).
    val newState = removeFields(
        updateFieldsIds(
            addMatchingEmailFields(
                removeFields(form.toRegistrationFormState(), StaticLambda(26))
            )
        ),
        StaticLambda(27)
    )

    return updateField(
        prefillUserInfo(
            markLastEditableField(
                removeConfirmEmailIfPrefilled(
                    updateAllFields(
                        removeEmptyListFields(updateModelNumberField(newState)),
                        ViewModelLambda(this, 5)
                    ),
                    account,
                    dontPrefill
                )
            ),
            account,
            dontPrefill
        ),
        "STATE",
        StaticLambda(28)
    )
}
