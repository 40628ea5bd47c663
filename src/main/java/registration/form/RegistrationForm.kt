package registration.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bottomsheet.BILTBottomSheetWithOptions
import app.bottomsheet.SheetSizes
import app.screen.isLandscape
import app.screen.screenSize
import app.theme.Dimens
import app.ui.buttons.BILTPrimaryButton
import com.galvelio.mobile.R
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Composable function to render the registration form with fields and checkboxes.
 *
 * This composable renders the groups of the form (lines of fields), the legal checkboxes and the
 * submit button. Date fields open the date picker, list fields the options sheet.
 *
 * @param formState The current state of the registration form.
 * @param onFieldChange Lambda to handle field value changes.
 * @param onCheckboxChange Lambda to handle checkbox state changes.
 * @param onLinkClick Lambda to handle a checkbox's link.
 * @param onSubmit Lambda to handle form submission.
 * @param onFieldValidate Lambda to validate a field (IME action).
 * @param onFieldUrlClick Lambda to open a field's help link.
 * @param onDateSelected Lambda to handle selected date.
 * @param onSheetSelect Lambda to handle an option picked in the sheet.
 */
@Composable
fun RegistrationForm(
    modifier: Modifier = Modifier,
    formState: SuccessState,
    onFieldChange: (RegistrationFieldState, String) -> Unit,
    onCheckboxChange: (LegalLink) -> Unit,
    onLinkClick: (LegalLink) -> Unit,
    onSubmit: () -> Unit,
    onFieldValidate: (RegistrationFieldState) -> Unit,
    onFieldUrlClick: (RegistrationFieldState) -> Unit,
    onDateSelected: (RegistrationFieldState, Long?) -> Unit,
    onSheetSelect: (RegistrationFieldState, String) -> Unit,
    onCloseClick: () -> Unit = {}
) {
    // Captured here so the date and submit callbacks can clear focus and hide the keyboard. The
    // controller can be null, hence the safe calls.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val isInLandscape = isLandscape()
    val screenSize = screenSize()

    // Kept across recompositions. It starts hidden with no field.
    val datePickerState = remember { mutableStateOf(DatePickerState(false, null)) }
    // Starts hidden with no field, so the sheet has no options at first.
    val sheetState = remember { mutableStateOf(RegistrationBottomSheetState()) }

    // In landscape the form takes two thirds of the screen width, so a width of 900 gives a 600.dp
    // column. Portrait uses the full width.
    val maxWidth = remember {
        if (isInLandscape)
            (screenSize.width * 2 / 3).dp
        else
            screenSize.width.dp
    }

    Box(
        modifier = modifier
            .padding(
                start = Dimens.instance.xLarge,
                end = Dimens.instance.xLarge,
                top = Dimens.instance.large,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .width(maxWidth)
                .align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            formState.registrationFormState.groups.forEach { group ->
                items(group.lines) { line ->
                    // Lines without any visible field are not rendered
                    if (line.fields.any { it.isVisible }) {
                        RegistrationLine(
                            modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.instance.small),
                            line = line,
                            fieldContent = onFieldChange,
                            onFieldChange = onFieldValidate,
                            // A date field opens the picker; the icon of other fields opens their link.
                            onDateChange = { field ->
                                if (field.fieldType == UiFieldType.DATE) {
                                    focusManager.clearFocus()
                                    datePickerState.value = DatePickerState(true, field)
                                    keyboardController?.hide()
                                } else {
                                    onFieldUrlClick(field)
                                }
                            },
                            onListChange = { field -> sheetState.value = RegistrationBottomSheetState(true, field) },
                        )
                    }
                }
            }
            items(formState.checkBoxStates, key = { it.type }) { checkBoxState ->
                RegistrationCheckbox(
                    state = checkBoxState,
                    onCheckedChange = { onCheckboxChange(it.type) },
                    onMessageLinkClick = { onLinkClick(it.type) },
                )
            }
            item {
                BILTPrimaryButton(
                    onClick = {
                        focusManager.clearFocus()
                        onSubmit()
                        keyboardController?.hide()
                    },
                    modifier = Modifier.width(140.dp),
                    enabled = formState.submitButtonEnabled,
                    text = stringResource(R.string.screen_product_info_register_product_short_button),
                )
            }
        }
    }

    // The chosen date is sent with the field it was opened for.
    val dateField = datePickerState.value.fieldState
    if (datePickerState.value.showDatePicker && dateField != null) {
        RegistrationDatePicker(
            onDateSelected = { date -> onDateSelected(dateField, date) },
            onDismiss = { datePickerState.value = DatePickerState(false, null) }
        )
    }

    // Always composed; showBottomSheet in the state decides whether it is visible.
    RegistrationBottomSheet(
        state = sheetState.value,
        onSelect = onSheetSelect,
        onDismiss = { sheetState.value = RegistrationBottomSheetState() }
    )
}

/**
 * Date picker dialog; its initial selection is the start of the current day in UTC. OK passes the
 * selected date (epoch milliseconds, or null) and closes it. (Source form of RegistrationDatePickerKt.)
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegistrationDatePicker(
    modifier: Modifier = Modifier,
    onDateSelected: (Long?) -> Unit,
    onDismiss: () -> Unit
) {
    val state = rememberDatePickerState(
        initialSelectedDateMillis = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    )
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDateSelected(state.selectedDateMillis)
                onDismiss()
            }) { Text(stringResource(android.R.string.ok)) }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
    ) {
        DatePicker(state = state)
    }
}

/**
 * Bottom sheet listing the options of the field held in state. Picking one reports the field name
 * and the chosen option.
 */
@Composable
fun RegistrationBottomSheet(
    modifier: Modifier = Modifier,
    state: RegistrationBottomSheetState,
    onSelect: (RegistrationFieldState, String) -> Unit,
    onDismiss: () -> Unit
) {
    // Read outside remember, because its calculation block cannot call composables.
    val modelNumberTitle = stringResource(R.string.screen_product_info_select_model_number)

    // Fields other than the model number use their own label as the sheet title
    val sheetTitle = remember(state.registrationFieldState) {
        // The trailing removeSuffix drops a single '*', so "Colour*" becomes "Colour". With no
        // field the title is empty.
        if (state.registrationFieldState?.name == "MODEL_NUMBER")
            modelNumberTitle
        else
            state.registrationFieldState?.label ?: ""
    }.removeSuffix("*")

    // With no field the option list is empty.
    val list = state.registrationFieldState?.listValues ?: emptyList()

    // A selection is reported only while a field is set; the sheet then closes.
    BILTBottomSheetWithOptions(
        options = list,
        modifier = modifier,
        alignment = Alignment.Center,
        visible = state.showBottomSheet,
        title = sheetTitle,
        onOptionSelected = { item ->
            state.registrationFieldState?.let { onSelect(it, item) }
            onDismiss()
        },
        sizes = SheetSizes.sizes().copy(0.8f),
        onDismiss = onDismiss
    )
}
