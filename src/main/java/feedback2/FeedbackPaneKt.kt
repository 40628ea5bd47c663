/*
 * Shows a feedback form, or a thank-you screen in its place, driven by a FeedbackViewModel. The
 * view model's feedbackState flow supplies the enabled flags, the chosen theme's texts, the
 * offline banner and thankYouState, and each emission recomposes the pane. Field text is read from
 * view model properties and written back through its update callbacks. The chosen theme comes from
 * a bottom sheet whose visibility is a local saveable flag; the sheet passes the picked option's
 * text to onFeedbackThemeChosen. Once thankYouState is non-null, the form is replaced by
 * ThankYouPane.
 */
package feedback2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvelio.mobile.R

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

import app.bottomsheet.BILTBottomSheetWithOptions
import app.bottomsheet.SheetSizes
import app.ui.buttons.BILTPrimaryButton
import app.ui.buttons.PrimaryButtonDefaults
import app.theme.Dimens
import app.field.BILTClickOnlyField
import app.field.BILTInputField
import app.field.BILTTextFieldDefaults
import app.theme.LocalBILTColorScheme

object FeedbackPaneKt {
    /**
     * Builds the form or the thank-you screen; the view model defaults to a Koin instance with
     * empty parameters, and both callbacks are used only by ThankYouPane.
     */
    @Composable
    @JvmStatic
    fun FeedbackPane(
        modifier: Modifier = Modifier,
        viewModel: FeedbackViewModel = koinViewModel(parameters = { parametersOf() }),
        onFeedbackSubmitted: () -> Unit,
        onDismiss: () -> Unit = {}
    ) {
        // collectAsState with no initial value needs a StateFlow, so the first frame already uses
        // the flow's current value.
        val feedbackState by viewModel.feedbackState.collectAsState()

        val colors = LocalBILTColorScheme.current

        // Focus of the feedback field; the placeholder is hidden while it is focused
        var isFeedbackFocused by remember { mutableStateOf(false) }

        // The placeholder is visible only when the field is unfocused and blank; whitespace-only
        // text such as "  " still counts as blank, so the placeholder is drawn over it, and in
        // every other case an empty string is passed.
        val feedbackPlaceholder = if (!isFeedbackFocused && viewModel.feedbackText.isBlank()) {
            stringResource(R.string.dialog_rate_us_feedback_screen_feedback_placeholder)
        } else {
            ""
        }

        // stringResource is composable, so these messages are resolved here and captured; the
        // validator lambdas below are not composable and cannot resolve them.
        val errorEmailShort = stringResource(R.string.common_wrong_email_error_message_short)
        val errorEmails = stringResource(R.string.common_error_emails_do_not_match)

        // rememberSaveable keeps the sheet open across configuration changes, unlike the remember
        // used for focus.
        var showThemeSheet by rememberSaveable { mutableStateOf(false) }

        // Keyed on thankYouState itself, so the remembered value is replaced whenever the state
        // emits a different thank-you value.
        val thankYouState = remember(feedbackState.thankYouState) { feedbackState.thankYouState }
        // The same modifier is passed on, so the thank-you screen takes this pane's place in the
        // caller's layout.
        if (thankYouState != null) {
            ThankYouPane(
                modifier,
                thankYouState,
                onFeedbackSubmitted,
                { onDismiss() }
            )
        } else {
            // imePadding comes after verticalScroll, so the keyboard inset is added to the
            // scrolled content and the lower fields and the button can be scrolled above the
            // keyboard.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .imePadding()
            ) {
                // Box stacks its children, so the banner is drawn first and the Column with its
                // top padding is drawn over it.
                if (!feedbackState.internetConnectionAvailable) {
                    // Color(0x99000000) is ARGB, with alpha 0x99 (153 of 255, about 60%) over
                    // black.
                    Text(
                        text = stringResource(R.string.common_no_internet),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0x99000000))
                            .padding(vertical = 6.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelLarge.copy(
                            color = colors.softBlack,
                            fontSize = 15.sp
                        )
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.XXXXLarge),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Title, option text and button text all come from
                    // feedbackState.feedbackTheme, so choosing another theme changes them
                    // together.
                    Text(
                        text = stringResource(feedbackState.feedbackTheme.titleText),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall.copy(
                            color = colors.gray400,
                            fontSize = 18.sp
                        )
                    )
                    Spacer(Modifier.height(Dimens.XXLarge))

                    // The sheet is always composed; showSheet only controls whether it is visible,
                    // and dismissing it clears the flag so the next tap can reopen it.
                    SupportThemeBottomSheet(
                        showSheet = showThemeSheet,
                        onSelect = { viewModel.onFeedbackThemeChosen(it) },
                        onDismiss = { showThemeSheet = false }
                    )
                    // Read-only field that shows the current theme's option text; tapping it only
                    // sets the flag that opens the sheet.
                    BILTClickOnlyField(
                        stringResource(feedbackState.feedbackTheme.feedbackOptionText),
                        "",
                        { showThemeSheet = true }
                    )
                    Spacer(Modifier.height(Dimens.XXLarge))

                    // Every input is disabled together through allFieldsEnabled.
                    BILTInputField(
                        viewModel.fullName,
                        { viewModel.updateFullName(it) },
                        stringResource(R.string.dialog_rate_us_feedback_screen_name_placeholder),
                        enabled = feedbackState.allFieldsEnabled,
                        colors = BILTTextFieldDefaults.colors().copy(containerColor = colors.portalBackground),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                    )
                    Spacer(Modifier.height(Dimens.XXLarge))

                    // The validator closes over the message resolved above and asks the view model
                    // to check the current email.
                    BILTInputField(
                        viewModel.email,
                        { viewModel.updateEmail(it) },
                        stringResource(R.string.dialog_rate_us_feedback_screen_email_placeholder),
                        enabled = feedbackState.allFieldsEnabled,
                        colors = BILTTextFieldDefaults.colors().copy(containerColor = colors.portalBackground),
                        validator = { viewModel.validateEmail(errorEmailShort) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        )
                    )
                    // The confirmation field and its spacer appear only when the state asks for
                    // them, so the gap before the feedback field stays one XXLarge either way.
                    if (feedbackState.showConfirmEmail) {
                        Spacer(Modifier.height(Dimens.XXLarge))
                        BILTInputField(
                            viewModel.confirmEmail,
                            { viewModel.updateConfirmEmail(it) },
                            stringResource(R.string.common_confirm_email_placeholder),
                            enabled = feedbackState.allFieldsEnabled,
                            colors = BILTTextFieldDefaults.colors().copy(containerColor = colors.portalBackground),
                            validator = { viewModel.validateConfirmEmail(errorEmails) },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Email,
                                imeAction = ImeAction.Next
                            )
                        )
                    }
                    Spacer(Modifier.height(Dimens.XXLarge))

                    // Multi-line field with fixed 150dp height and no IME action; its focus
                    // changes update isFeedbackFocused, which recomputes the placeholder on the
                    // next composition.
                    BILTInputField(
                        viewModel.feedbackText,
                        { viewModel.updateFeedbackText(it) },
                        feedbackPlaceholder,
                        modifier = Modifier.onFocusChanged { isFeedbackFocused = it.isFocused },
                        enabled = feedbackState.allFieldsEnabled,
                        colors = BILTTextFieldDefaults.colors().copy(containerColor = colors.portalBackground),
                        maxLines = Int.MAX_VALUE,
                        height = 150.dp
                    )
                    Spacer(Modifier.height(60.dp))

                    // Kotlin's uppercase() uses the invariant locale, so the button text is
                    // upper-cased the same way whatever the device language.
                    BILTPrimaryButton(
                        onClick = { viewModel.onSubmitButtonClick() },
                        modifier = Modifier.width(200.dp),
                        enabled = feedbackState.submitEnabled,
                        colors = PrimaryButtonDefaults.colors().copy(disabledColor = colors.gray300),
                        elevation = PrimaryButtonDefaults.elevation().copy(Dimens.XSmall),
                        text = stringResource(feedbackState.feedbackTheme.buttonText).uppercase()
                    )
                    Spacer(Modifier.height(60.dp))
                }
            }
        }
    }

    /**
     * Lists every feedback theme's option text in a bottom sheet and reports the tapped text
     * through onSelect.
     */
    @Composable
    @JvmStatic
    fun SupportThemeBottomSheet(
        modifier: Modifier = Modifier,
        showSheet: Boolean,
        onSelect: (String) -> Unit,
        onDismiss: () -> Unit
    ) {
        // The option at index i is FeedbackThemes.getFeedbackThemes()[i]. onSelect passes the
        // chosen option's text, which onFeedbackThemeChosen matches against the themes.
        val selectedThemeNames = FeedbackThemes.getFeedbackThemes().map { theme ->
            stringResource(theme.feedbackOptionText)
        }
        // Starts from the default sheet sizes and replaces only the first component with 0.5f.
        val sheet = SheetSizes.sizes().copy(0.5f)
        // skipPartiallyExpanded makes the sheet open straight to its expanded state; the title is
        // a fixed string, not a resource.
        BILTBottomSheetWithOptions(
            options = selectedThemeNames,
            modifier = modifier,
            alignment = Alignment.Center,
            visible = showSheet,
            title = "Select",
            onOptionSelected = { onSelect(it) },
            sizes = sheet,
            skipPartiallyExpanded = true,
            onDismiss = onDismiss
        )
    }
}
