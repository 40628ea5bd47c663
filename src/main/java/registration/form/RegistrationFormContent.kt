/*
 * Builds the registration form's lazy-list content as a lambda that runs on a LazyListScope. When
 * the list runs it, the lambda emits a top spacer, then each registration group with a separator
 * item between groups, then a fixed item, then one CheckCardBox per checkbox state, another fixed
 * item, the submit section and a final fixed item. Checkbox items are keyed by their type, and
 * lazy-list keys must be unique, so each checkbox state needs a distinct type.
 */
package registration.form

import a2.o_2
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import v2.y6_2

/**
 * Contains the content for the registration form.
 */
typealias RegistrationFormContent = LazyListScope.() -> Unit

/**
 * The lambda captures the MutableStates and reads error.value and list.value only when the wrapped
 * callbacks run, so those callbacks always see the current values.
 */
@Suppress("LongParameterList")
fun registrationFormContent(
    formState: RegistrationState.Success,
    spacing: Float,
    validate: (RegistrationGroupType, String) -> Unit,
    onButtonClick: (String) -> Unit,
    onCheckBox: (String?) -> Unit,
    error: MutableState<String?>,
    list: MutableState<List<String>>,
    onCheckBoxChecked: (CheckBoxState) -> Unit,
    checkAll: (Boolean) -> Unit,
    getIndicatorContentType: o_2,
    theme: y6_2,
    onSubmitClick: () -> Unit,
): RegistrationFormContent =
    {
        item { Spacer(Modifier.height(spacing.dp)) }
        formState.registrationFormState.groups.onEachIndexed { index, group ->
            registrationGroup(
                registrationGroup = group,
                validate = validate,
                onButtonClick = onButtonClick,
                onCheckBox = { onCheckBox(error.value) },
                modelState = { list.value },
            )
            // The separator is skipped after the last group, so three groups get two separators
            // and a single group gets none.
            if (index != formState.registrationFormState.groups.lastIndex) {
                item(content = RegistrationFormComposables.lambda1)
            }
        }

        item(content = RegistrationFormComposables.lambda2)

        items(
            formState.checkBoxStates,
            key = { it.type },
        ) { checkBoxState ->
            CheckCardBox(
                checkBoxState = checkBoxState,
                onClickLink = onCheckBoxChecked,
                onCheckBoxClick = checkAll,
            )
        }

        item(content = RegistrationFormComposables.lambda3)

        item {
            // The submit section gets the whole success state, and the indicator and theme
            // arguments are passed through unchanged.
            SubmitSection(
                formState,
                getIndicatorContentType,
                theme,
                onSubmitClick,
            )
        }

        item(content = RegistrationFormComposables.lambda4)
    }
