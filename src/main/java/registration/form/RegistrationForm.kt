package registration.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.bottomsheet.BILTBottomSheetWithOptions
import app.bottomsheet.OptionsSheetDefaults
import app.resources.Res
import app.resources.screen_product_info_select_model_number
import app.screen.isLandscape
import app.screen.screenSize
import app.theme.Dimens
import app.ui.buttons.ButtonSize
import app.ui.buttons.CloseOrangeIconButton
import app.xml.stringResource

/**
 * Composable function to render the registration form with fields and checkboxes.
 *
 * This composable renders a list of fields (both text and checkbox) and their associated labels.
 * The form supports focus management and user interactions like text input, checkbox selection, and submission.
 *
 * @param formState The current state of the registration form.
 * @param onFieldChange Lambda to handle field value changes.
 * @param onCheckboxChange Lambda to handle checkbox state changes.
 * @param onSubmit Lambda to handle form submission.
 * @param onNext Lambda to handle moving to the next field.
 * @param onFocus Lambda to handle field focus state changes.
 * @param onDateSelected Lambda to handle selected date.
 */
@Composable
fun RegistrationForm(
    modifier: Modifier = Modifier,
    formState: RegistrationUiModel,
    onFieldChange: (index: String, value: String) -> Unit,
    onCheckboxChange: (index: String) -> Unit,
    onDateFieldClick: (index: String) -> Unit,
    onSubmit: () -> Unit,
    onNext: (index: String) -> Unit,
    onFocus: (index: String) -> Unit,
    onDateSelected: (key: String, date: String?) -> Unit,
    onSheetSelect: (key: String, data: String) -> Unit,
    onCloseClick: () -> Unit
) {
    // Captured here so the date and submit callbacks can clear focus and hide the keyboard. The
    // controller can be null, hence the safe calls.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val isInLandscape = isLandscape()
    val screenSize = screenSize()

    // Kept across recompositions. It starts hidden with no field key.
    val datePickerState = remember { mutableStateOf(DatePickerState(false, null)) }
    // Starts hidden with no field, so the sheet has no options at first.
    val sheetState = remember { mutableStateOf(RegistrationBottomSheetState()) }


    val maxHeight = remember { Dimens.instance.xxxxLarge.takeIf { formState.showCloseButton } ?: Dimens.instance.zero }
    val buttonSize = remember { ButtonSize.Large.takeIf { isInLandscape } ?: ButtonSize.Small }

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
        // Centred within the padded Box, while the close button is pinned to the top end.
        LazyColumn(
            modifier = Modifier
                .width(maxWidth)
                .align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Keys must be unique across groups, since LazyColumn rejects duplicate keys.
            // contentType lets compositions be reused only between items of the same field type.
            // The date and submit callbacks clear focus before calling out and hide the keyboard
            // afterwards.
            itemsIndexed(
                items = formState.groups,
                key = { _, item -> item.key },
                contentType = { _, item -> item.fieldState.type }
            ) { index, item ->
                RegistrationCell(
                    state = item,
                    onTextChange = onFieldChange,
                    onNext = onNext,
                    onFocus = onFocus,
                    onToggle = onCheckboxChange,
                    onDateIconClicked = { key ->
                        focusManager.clearFocus()
                        onDateFieldClick(key)
                        keyboardController?.hide()
                    },
                    onSubmit = {
                        focusManager.clearFocus()
                        onSubmit()
                        keyboardController?.hide()
                    },
                    submitImeAction = index.takeIf { it == formState.groups.size }?.let { ImeAction.Done } ?: ImeAction.Next,
                    nextImeAction = ImeAction.Next
                )
            }
        }

        // Declared after the list so it draws on top of it.
        if (formState.showCloseButton)
            CloseOrangeIconButton(
                modifier = Modifier.align(Alignment.TopEnd),
                size = buttonSize,
                onClick = onCloseClick
            )
    }

    // The chosen date is sent with the stored key, or with an empty key if none is set.
    if (datePickerState.value.showDatePicker) {
        RegistrationDatePicker(
            onDateSelected = { date -> onDateSelected(datePickerState.value.key ?: "", date) },
            onDismiss = { datePickerState.onDismiss() }
        )
    }

    // Always composed; showBottomSheet in the state decides whether it is visible.
    RegistrationBottomSheet(
        state = sheetState.value,
        onSelect = onSheetSelect,
        onDismiss = { sheetState.onDismiss() }
    )
}

/**
 * Bottom sheet listing the options of the field held in state. Picking one reports the field name
 * and the chosen option.
 */
@Composable
fun RegistrationBottomSheet(
    modifier: Modifier = Modifier,
    state: RegistrationBottomSheetState,
    onSelect: (String, String) -> Unit,
    onDismiss: () -> Unit
) {
    // Read outside remember, because its calculation block cannot call composables.
    val modelNumberTitle = stringResource(Res.string.screen_product_info_select_model_number)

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

    // A selection is reported with an empty name when no field is set.
    BILTBottomSheetWithOptions(
        items = list,
        modifier = modifier,
        alignment = Alignment.Center,
        showBottomSheet = state.showBottomSheet,
        title = sheetTitle,
        onItemSelected = { item -> onSelect(state.registrationFieldState?.name ?: "", item) },
        sizes = OptionsSheetDefaults.sizes().copy(0.8f),
        onDismiss = onDismiss
    )
}
