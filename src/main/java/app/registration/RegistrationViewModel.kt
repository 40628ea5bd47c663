/*
 * Drives a product registration screen: it fetches a server-described form, reshapes it into
 * editable screen state, validates input and submits the filled values. Construction starts the
 * load, and handleRegistrationForm runs the fetched form through a fixed chain of copy-based
 * transforms (confirm-email insertion, id numbering, prefill, label marking, pruning) before
 * adding the legal checkboxes. All screen state lives in one MutableStateFlow, and every event
 * reaching onScreenEvent rewrites it through helpers that walk groups, then lines, then fields.
 * After each change refreshForm recomputes whether submission is allowed. A successful submission
 * launches follow-up use cases and analytics without waiting for them.
 */
package app.registration

import app.mapper.ProductCacheApi
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvelio.mobile.R
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingNewUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.utils.DateTimeUtils
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.LabsModeModule
import registration.form.CheckBoxState
import registration.form.UiFieldType
import registration.form.LegalLink
import registration.form.RegistrationFieldState
import registration.form.RegistrationFormState
import registration.form.RegistrationLineState
import registration.form.RegistrationScreenState
import registration.form.SuccessState
import app.model.Account
import brands.AppSession
import app.result.isEmailFormatValid
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.geolocation.GeoRepository
import app.session.AccountManager
import app.productmodel.ModelFileStore
import analytics4.AnalyticsEventListener
import app.registration3.RegistrationRepository
import app.crashreport.BiltLoggers
import app.registration4.RegisterProduct as ProductRegistration
import app.registration4.RegistrationField
import app.registration4.RegistrationForm
import app.registration5.RoamingSettings
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Every form helper below returns a new RegistrationFormState built with copy instead of mutating
 * one, so each edit goes back into _uiState through update or updateSuccessState.
 */
internal class RegistrationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val userRepository: RegistrationRepository,
    private val authRepository: AccountManager,
    private val labsModeModule: LabsModeModule,
    private val featureFlags: GeoRepository,
    private val resourceProvider: AppSession,
    private val productRepository: ProductCacheApi,
    private val modelRepository: ModelFileStore,
    private val analyticsTracker: FirebaseAnalyticsTracker,
    private val productRegistrationTracker: AnalyticsEventListener,
    private val updateProductUpdatedDateUseCase: UpdateProductUpdatedDateUseCase,
    private val addProductToRoamingUseCase: AddProductToRoamingNewUseCase,
    private val registrationApi: RoamingSettings
) : ViewModel() {

    /**
     * Starts in the loading state so the screen shows progress until handleRegistrationForm
     * replaces it with a success state, or sendRegisterRequest records an error.
     */
    private val _uiState: MutableStateFlow<RegistrationScreenState> = MutableStateFlow(
        RegistrationScreenState(loading = true)
    )
    /**
     * Read-only view for the UI. Helpers in this class also read _uiState.value back as the
     * current form, so it is the single source of field values.
     */
    val registrationState: StateFlow<RegistrationScreenState> = _uiState.asStateFlow()

    /**
     * Loads the form as soon as the view model exists. The PRIMARY screen event repeats the same
     * steps to reload it.
     */
    init {
        viewModelScope.launch {
            // The fetch runs on the injected dispatcher. Processing then continues in
            // viewModelScope, and the state update lands there.
            val form = withContext(dispatcher) {
                registrationApi.getRegistrationForm(getModelIntegrationId())
            }
            handleRegistrationForm(form)
        }
    }

    // Re-validates the current form after every change.
    private fun refreshForm() {
        // Runs as a coroutine, so it reads whatever state is current when it starts, after the
        // synchronous updates made by the event that called it. If there is no success state yet,
        // nothing changes.
        viewModelScope.launch {
            val form = _uiState.value.successState?.registrationFormState ?: return@launch
            // Submission needs all three checks to pass. Visible editable required fields must be
            // non-blank, non-blank values must match their regexes, and every email must be paired
            // with an equal confirmation.
            val isFormValid = requiredFieldsFilled(form) &&
                areFieldsValidByRegex(form) &&
                emailAndConfirmEmailValid(form)
            _uiState.update { state ->
                state.copy(successState = state.successState?.copy(submitButtonEnabled = isFormValid))
            }
        }
    }

    /**
     * An empty address counts as valid here because emptiness is judged separately by
     * requiredFieldsFilled. The pair holds the validity and the message to show, which is empty
     * when valid.
     */
    private fun validateEmail(email: String): Pair<Boolean, String> {
        if (email.isEmpty()) return Pair(true, "")
        if (!isEmailFormatValid(email)) {
            return Pair(false, resourceProvider.getString(R.string.common_wrong_email_error_message_short))
        }
        return Pair(true, "")
    }

    /**
     * The argument must be present in SavedStateHandle. checkNotNull throws IllegalStateException
     * otherwise, which would fail the initial load.
     */
    private fun getModelIntegrationId(): String = checkNotNull(savedStateHandle.get<String>(MODEL_INTEGRATION_ID))

    private fun getProductIntegrationId(): String = checkNotNull(savedStateHandle.get<String>(PRODUCT_INTEGRATION_ID))

    private fun validateConfirmEmail(
        confirmEmail: String,
        email: String
    ): Pair<Boolean, String> {
        val match = email == confirmEmail
        val (isValid, _) = validateEmail(email)
        // A malformed email already carries its own error, so the confirmation stays unflagged
        // rather than showing a second message.
        if (!isValid || email.isEmpty() || confirmEmail.isEmpty()) return Pair(true, "")
        return if (match) Pair(true, "")
        else Pair(false, resourceProvider.getString(R.string.common_error_emails_do_not_match))
    }

    /**
     * Uses find(), so a match anywhere in the value is enough. For instance, "\d{5}" accepts
     * "ab12345cd" unless the regex itself is anchored. A pattern that fails to compile is logged
     * and treated as no match.
     */
    private fun matchesRegex(value: String, regex: String): Boolean = runCatching {
        Pattern.compile(regex).matcher(value).find()
    }
        .onFailure { throwable ->
            BiltLoggers.getBiltLogger().e("The expression's syntax is invalid, modelIntegrationId: ${getModelIntegrationId()}", throwable)
        }
        .getOrDefault(false)

    /**
     * Writes the confirmation's validity and message into state by id, judging from the values
     * passed in rather than re-reading state.
     */
    private fun updateConfirmEmailField(
        confirmField: RegistrationFieldState,
        emailField: RegistrationFieldState
    ) {
        val (isValid, error) = validateConfirmEmail(confirmField.value, emailField.value)
        _uiState.updateSuccessState {
            updateFieldById(it, confirmField.id) { field ->
                field.copy(isValid = isValid, validErrorMessage = error)
            }
        }
    }

    /**
     * The location must exist in the form, because plain list indexing throws
     * IndexOutOfBoundsException for a missing group, line or field.
     */
    private fun getFieldAt(
        form: RegistrationFormState,
        location: FieldLocation
    ): RegistrationFieldState = form.groups[location.groupIndex]
        .lines[location.lineIndex]
        .fields[location.fieldIndex]

    /**
     * Scans in group, line, field order and returns the first field with the id. When none matches
     * it returns (-1, -1, -1), which getOrNull lookups treat as absent.
     */
    private fun findFieldPosition(form: RegistrationFormState, id: Int): FieldLocation {
        form.groups.forEachIndexed { groupIndex, group ->
            group.lines.forEachIndexed { lineIndex, line ->
                line.fields.forEachIndexed { fieldIndex, field ->
                    if (field.id == id) return FieldLocation(groupIndex, lineIndex, fieldIndex)
                }
            }
        }
        return FieldLocation(-1, -1, -1)
    }

    /**
     * Every field carrying the id is transformed. Ids are unique only after updateFieldsIds has
     * run.
     */
    private fun updateFieldById(
        form: RegistrationFormState,
        id: Int,
        transform: (RegistrationFieldState) -> RegistrationFieldState
    ): RegistrationFormState = updateAllFields(form) { field ->
        if (field.id == id) transform(field) else field
    }

    /**
     * Does nothing when there is no success state yet, because the safe call leaves successState
     * null. Edits made before the form loads are therefore dropped.
     */
    private fun MutableStateFlow<RegistrationScreenState>.updateSuccessState(
        transform: (RegistrationFormState) -> RegistrationFormState
    ) {
        update { currentScreen ->
            val successState = currentScreen.successState
            currentScreen.copy(
                successState = successState?.copy(
                    registrationFormState = transform(successState.registrationFormState)
                )
            )
        }
    }

    /**
     * Flattens in display order (group, then line, then field). markLastEditableField and the
     * pairing in emailAndConfirmEmailValid depend on that order.
     */
    private fun allFieldsFlat(form: RegistrationFormState): List<RegistrationFieldState> = form.groups
        .flatMap { it.lines }
        .flatMap { it.fields }

    // Inserts a confirm-email line right after every email field whose next line has no matching email field.
    private fun addMatchingEmailFields(form: RegistrationFormState): RegistrationFormState {
        // Each insertion shifts the line indices of its group, so the scan restarts from the top
        // after every insert and stops once a full pass inserts nothing.
        var result = form
        var inserted: Boolean
        do {
            inserted = false
            search@ for ((groupIndex, group) in result.groups.withIndex()) {
                for ((lineIndex, line) in group.lines.withIndex()) {
                    for ((fieldIndex, field) in line.fields.withIndex()) {
                        // Only EMAIL fields trigger an insert. The inserted copy has type
                        // MATCHING_EMAIL, so it never triggers one itself.
                        if (field.fieldType != UiFieldType.EMAIL) continue
                        val location = FieldLocation(groupIndex, lineIndex, fieldIndex)
                        val nextLine = result.groups.getOrNull(location.groupIndex)
                            ?.lines
                            ?.getOrNull(location.lineIndex + 1)
                        // An email that already has a confirmation on the next line is skipped.
                        // This check is what ends the do-while, since each email gains at most one
                        // line.
                        if (nextLine?.fields?.any { it.fieldType == UiFieldType.MATCHING_EMAIL } == true) continue

                        val newGroups = result.groups.mapIndexed { index, currentGroup ->
                            if (index == location.groupIndex) {
                                // The confirmation is a copy of the email field, keeping its id,
                                // value, regex and flags. It shares the email's id until
                                // updateFieldsIds renumbers every field.
                                val matchingEmailField = currentGroup.lines[location.lineIndex]
                                    .fields[location.fieldIndex]
                                    .copy(
                                        name = "matchingEmail",
                                        label = resourceProvider.getString(R.string.common_confirm_email_placeholder),
                                        fieldType = UiFieldType.MATCHING_EMAIL
                                    )
                                val newLine = RegistrationLineState(
                                    fields =
                                    listOf(
                                        matchingEmailField
                                    )
                                )
                                val newLines = currentGroup.lines.toMutableList()
                                // Placed directly below the email. The EMAIL and MATCHING_EMAIL
                                // branches of onScreenEvent and removeConfirmEmailIfPrefilled find
                                // the pair by this one-line offset.
                                newLines.add(location.lineIndex + 1, newLine)
                                currentGroup.copy(lines = newLines)
                            } else {
                                currentGroup
                            }
                        }
                        result = result.copy(groups = newGroups)
                        inserted = true
                        break@search
                    }
                }
            }
        } while (inserted)
        return result
    }

    /**
     * Only fields with a non-blank regex are checked, and blank values pass so optional fields can
     * stay empty. Hidden and non-editable fields are included too.
     */
    private fun areFieldsValidByRegex(form: RegistrationFormState): Boolean =
        allFieldsFlat(form)
            .filter { !it.validRegex.isBlank() }
            .all { matchesRegex(it.value, it.validRegex) || it.value.isBlank() }

    /**
     * Pairs emails with confirmations by position in display order. When the main field named
     * "email" lost its confirmation during prefill, there are more emails than confirmations, so
     * that field is dropped before pairing.
     */
    private fun emailAndConfirmEmailValid(form: RegistrationFormState): Boolean {
        val emailFields = allFieldsFlat(form).filter { it.fieldType == UiFieldType.EMAIL }.toMutableList()
        val matchingEmailFields = allFieldsFlat(form).filter { it.fieldType == UiFieldType.MATCHING_EMAIL }
        if (emailFields.size > matchingEmailFields.size) {
            val mainEmailField = emailFields.firstOrNull { it.fieldType == UiFieldType.EMAIL && it.name == "email" }
            // Example: emails [email, workEmail] with confirmations [confirm of workEmail] become
            // [workEmail], so zip pairs workEmail with its own confirmation.
            emailFields.removeIf { it.id == mainEmailField?.id }
        }
        // The final equality check is stricter than validateConfirmEmail. A filled email with an
        // empty confirmation passes the per-field check but fails here, which keeps submit
        // disabled.
        return emailFields.zip(matchingEmailFields).all { (emailField, confirmEmailField) ->
            validateEmail(emailField.value).first &&
                validateConfirmEmail(confirmEmailField.value, emailField.value).first &&
                emailField.value == confirmEmailField.value
        }
    }

    private fun removeFields(
        form: RegistrationFormState,
        predicate: (RegistrationFieldState) -> Boolean
    ): RegistrationFormState {
        // Lines left with no fields are dropped, and so are groups left with no lines. Removing
        // the only field of a line therefore removes the line, keeping no empty rows.
        val newGroups = form.groups.mapNotNull { group ->
            val newLines = group.lines.mapNotNull { line ->
                val newFields = line.fields.filterNot(predicate)
                if (newFields.isNotEmpty()) line.copy(fields = newFields) else null
            }
            if (newLines.isNotEmpty()) group.copy(lines = newLines) else null
        }
        return form.copy(groups = newGroups)
    }

    private fun updateAllFields(
        form: RegistrationFormState,
        transform: (RegistrationFieldState) -> RegistrationFieldState
    ): RegistrationFormState = form.copy(
        groups = form.groups.map { group ->
            group.copy(
                lines = group.lines.map { line ->
                    line.copy(fields = line.fields.map(transform))
                }
            )
        }
    )

    /**
     * Matches by name, so every field sharing that name is transformed.
     */
    private fun updateField(
        form: RegistrationFormState,
        name: String,
        transform: (RegistrationFieldState) -> RegistrationFieldState
    ): RegistrationFormState = updateAllFields(form) { field ->
        if (field.name == name) transform(field) else field
    }

    /**
     * Numbers fields 1, 2, 3… in display order. For example, groups holding 2 and 3 fields get ids
     * 1–5. This gives the confirm-email copies their own ids, which all id-based lookups later
     * need.
     */
    private fun updateFieldsIds(form: RegistrationFormState): RegistrationFormState {
        var nextId = 1
        return updateAllFields(form) { it.copy(id = nextId++) }
    }

    /**
     * The "*" marker is removed again by removeSuffix in prepareRegisterProduct before the label
     * is sent.
     */
    private fun updateLabel(field: RegistrationFieldState): String = if (field.isRequired) "${field.label}*" else field.label

    /**
     * Picks the last editable field that is neither a DATE nor a LIST and sets isLastField on it.
     * It runs last in the pipeline, so removed fields cannot be chosen.
     */
    private fun markLastEditableField(form: RegistrationFormState): RegistrationFormState {
        val fields = allFieldsFlat(form)
        val lastField = fields
            .filterNot { it.fieldType == UiFieldType.DATE || it.fieldType == UiFieldType.LIST }
            .lastOrNull { it.isEditable } ?: return form
        return updateFieldById(form, lastField.id) { field ->
            field.copy(isLastField = true)
        }
    }

    private fun prefillUserInfo(
        form: RegistrationFormState,
        account: Account?,
        isError: Boolean
    ): RegistrationFormState {
        // The target is the first EMAIL field named "email". Other email fields are never
        // prefilled.
        fun RegistrationFormState.getCurrentEmailField(): RegistrationFieldState? = allFieldsFlat(this)
            .firstOrNull { it.fieldType == UiFieldType.EMAIL && it.name == "email" }
        val emailField = form.getCurrentEmailField()
        // Without an account, or when isError is set, the form is returned unchanged.
        return when {
            account == null || isError -> {
                form
            }

            else -> {
                // Matches by equality with the field found above. With ids already unique, that
                // selects just the main email field.
                updateAllFields(form) { field ->
                    if (field == emailField) field.copy(value = account.email) else field
                }
            }
        }
    }

    /**
     * Once the main email is filled from the account, the confirmation line below it is removed.
     * removeFields then drops that now-empty line.
     */
    private fun removeConfirmEmailIfPrefilled(
        form: RegistrationFormState,
        account: Account?,
        isError: Boolean
    ): RegistrationFormState {
        fun RegistrationFormState.getCurrentEmailField(): RegistrationFieldState? = allFieldsFlat(this)
            .firstOrNull { it.fieldType == UiFieldType.EMAIL && it.name == "email" }
        return when {
            account == null || isError -> {
                form
            }

            else -> {
                val emailField = form.getCurrentEmailField() ?: return form
                // Relies on addMatchingEmailFields having placed the confirmation on the next line
                // in the same group, which is why this step follows it in handleRegistrationForm.
                val location = findFieldPosition(form, emailField.id)
                val confirmEmailLocation = location.copy(
                    lineIndex = location.lineIndex + 1
                )
                val confirmEmailField = getFieldAt(form, confirmEmailLocation)
                removeFields(form) { it.id == confirmEmailField.id }
            }
        }
    }

    /**
     * A LIST field with no options could never be filled, so it is dropped. This runs before
     * updateModelNumberField, so the model-number list it builds is not affected.
     */
    private fun removeEmptyListFields(form: RegistrationFormState): RegistrationFormState = removeFields(form) { field ->
        field.fieldType == UiFieldType.LIST && field.listValues.isNullOrEmpty()
    }

    /**
     * Only visible, editable, required fields count. A REGION made non-editable for a non-US
     * country therefore does not block submission.
     */
    private fun requiredFieldsFilled(form: RegistrationFormState): Boolean {
        val requiredFields = allFieldsFlat(form).filter { it.isEditable && it.isRequired && it.isVisible }
        return requiredFields.none { it.value.isBlank() }
    }

    /**
     * Builds the request from non-blank fields only. Confirmation fields are left out because they
     * only duplicate an email value.
     */
    private fun prepareRegisterProduct(form: RegistrationFormState): ProductRegistration {
        val list = allFieldsFlat(form)
        val filteredList = list
            .filter { it.value.isNotBlank() && it.fieldType != UiFieldType.MATCHING_EMAIL }
            .map {
                // A field counts as a date by the "purchaseDate" name or the DATE type. Its value
                // is converted from the device-locale pattern to "yyyy-MM-dd".
                val value = if ((it.name == "purchaseDate" || it.fieldType == UiFieldType.DATE)) {
                    runCatching {
                        val serverFormat: DateFormat = SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.US
                        )
                        val date = SimpleDateFormat(
                            DateTimeUtils.getDateFormatByLocale(Locale.getDefault()),
                            Locale.getDefault()
                        ).parse(it.value)
                        // If parsing yields null or throws, the raw value is sent unchanged, and a
                        // thrown error is also logged.
                        date?.let { parsedDate -> serverFormat.format(parsedDate) } ?: it.value
                    }.onFailure { throwable ->
                        BiltLoggers.getBiltLogger().e("Error converting date to server format", throwable)
                    }.getOrDefault(it.value)
                } else {
                    it.value
                }

                // Each value is sent with type "STRING", and the "*" added by updateLabel is
                // stripped from the label.
                RegistrationField(
                    name = it.name,
                    value = value,
                    type = "STRING",
                    label = it.label.removeSuffix("*")
                )
            }
        // isTest is 1 exactly when labs mode is enabled, and 0 otherwise.
        return ProductRegistration(
            isTest = if (labsModeModule.isLabsModeEnabled) 1 else 0,
            fields = filteredList
        )
    }

    /**
     * Builds the legal consent checkboxes, all unchecked. Terms of use and privacy appear only
     * when no one is logged in.
     */
    private suspend fun prepareCheckBoxStates(): List<CheckBoxState> {
        val checkBoxes: MutableList<CheckBoxState> = mutableListOf()

        if (!authRepository.isLoggedIn()) {
            checkBoxes.add(
                CheckBoxState(
                    LegalLink.TERMS_OF_USE,
                    false,
                    resourceProvider.getString(R.string.screen_registration_agree_with_BILT_terms_of_use_message),
                    TERMS,
                    resourceProvider.getString(R.string.screen_registration_terms),
                    resourceProvider.getString(R.string.terms_of_use_url)
                )
            )
            checkBoxes.add(
                CheckBoxState(
                    LegalLink.PRIVACY_STATEMENT,
                    false,
                    resourceProvider.getString(R.string.screen_registration_agree_with_BILT_privacy_message),
                    PRIVACY,
                    resourceProvider.getString(R.string.screen_registration_privacy),
                    resourceProvider.getString(R.string.privacy_statement_url)
                )
            )
        }

        val modelIntegrationId = getModelIntegrationId()
        // A failed or empty local lookup is handled like a missing product: only the checkboxes
        // built so far are returned.
        val product = productRepository.getLocalProductByModelIntegrationIdSuspend(modelIntegrationId).getOrNull()
        return if (product == null) {
            checkBoxes
        } else {
            // One manufacturer name is swapped for another before display. Every other name is
            // used as stored, and a missing manufacturer gives an empty string.
            val manufacturerName = when (product.manufacturer?.manufacturerName) {
                "Sample Outfitters" -> "Rebel"
                else -> product.manufacturer?.manufacturerName.orEmpty()
            }
            // Fills the "{manufacturer}" placeholder in the resource text with the name chosen
            // above.
            val label = resourceProvider.getString(R.string.screen_registration_agree_with_manufacture_message)
                .replace("{manufacturer}", manufacturerName)
            checkBoxes.add(
                CheckBoxState(
                    LegalLink.MANUFACTURER_PRIVACY_STATEMENT,
                    false,
                    label,
                    PRIVACY,
                    resourceProvider.getString(R.string.screen_registration_manufacturer_privacy),
                    product.manufacturer?.let { ManufacturerUrls.getManufacturerPrivacy(it) }.orEmpty()
                )
            )
            checkBoxes
        }
    }

    private suspend fun handleRegistrationForm(
        form: RegistrationForm
    ) {
        // Step order matters: confirmations are inserted before ids are assigned, prefill and
        // confirmation removal need those ids and that layout, and the last-field marker comes
        // after every removal.
        val formState = withContext(dispatcher) {
            // The current account value is read once, and both prefill and confirmation removal
            // use it.
            val account = authRepository.getAccount().value
            var tmpForm = addMatchingEmailFields(RegistrationStateMapper.toRegistrationFormState(form))
            tmpForm = updateFieldsIds(tmpForm)
            tmpForm = prefillUserInfo(tmpForm, account, false)
            tmpForm = removeConfirmEmailIfPrefilled(tmpForm, account, false)
            tmpForm = updateAllFields(tmpForm) { field -> field.copy(label = updateLabel(field)) }
            tmpForm = removeEmptyListFields(tmpForm)
            // This is a suspend step that looks up the local product, so it runs inside the same
            // dispatcher block.
            tmpForm = updateModelNumberField(tmpForm)
            markLastEditableField(tmpForm)
        }
        // The checkboxes are built after the form and need the model integration id argument and a
        // local product lookup.
        val checkBoxStates = withContext(dispatcher) { prepareCheckBoxStates() }
        _uiState.update { state ->
            val fromRegisteredScreen = checkNotNull(savedStateHandle.get<Boolean>(ARGS_FROM_REGISTERED_SCREEN))
            // Replaces the whole success state and clears loading and any previous error, so a
            // reload through PRIMARY starts fresh.
            state.copy(
                successState = SuccessState(formState, checkBoxStates, false, fromRegisteredScreen),
                loading = false,
                error = null
            )
        }
    }

    private suspend fun sendProductRegisteredAnalytics() {
        val productIntegrationId = checkNotNull(savedStateHandle.get<String>(PRODUCT_INTEGRATION_ID))
        // If the product is not cached locally, no analytics event is sent and nothing is
        // reported.
        val product = productRepository.getLocalProductByProductIntegrationIdSuspend(productIntegrationId).getOrNull() ?: return

        productRegistrationTracker.productRegistered(product.productId)
    }

    private suspend fun sendRegisterRequest(productIntegrationId: String) {
        // Sends whatever values are in state at that moment, and does nothing if the form never
        // loaded.
        val form = _uiState.value.successState?.registrationFormState ?: return
        val productRegistration = withContext(dispatcher) { prepareRegisterProduct(form) }
        withContext(dispatcher) {
            registrationApi.registerProduct(productIntegrationId, productRegistration)
        }
            .onSuccess {
                // The follow-up use cases and analytics run in their own coroutine, so the state
                // update below does not wait for them.
                viewModelScope.launch(dispatcher) {
                    updateProductUpdatedDateUseCase(getProductIntegrationId())
                    addProductToRoamingUseCase(getProductIntegrationId())
                    sendProductRegisteredAnalytics()
                }

                // Positional copy: the first and third properties become null, the second false
                // and the fourth true.
                _uiState.update { state ->
                    state.copy(null, false, null, true)
                }
            }
            .onFailure { error ->
                _uiState.update { state ->
                    state.copy(
                        loading = false,
                        error = error
                    )
                }
            }
    }

    /**
     * With no cached product the form is left as it is. With a product that has no non-blank model
     * numbers, the MODEL_NUMBER field is removed.
     */
    private suspend fun updateModelNumberField(form: RegistrationFormState): RegistrationFormState {
        val product = withContext(dispatcher) {
            productRepository.getLocalProductByModelIntegrationIdSuspend(getModelIntegrationId())
        }.getOrNull() ?: return form
        val modelNumberList = product.modelNumberList.filterNot { it.isBlank() }
        if (modelNumberList.isEmpty()) {
            return removeFields(form) { it.name == "MODEL_NUMBER" }
        }

        // A stored selection containing SEPARATOR is not preselected. For example, "A1, B2"
        // becomes "" and "A1" stays "A1".
        val modelNumberValue = modelRepository.getSelectedProductModel(product.productId).orEmpty().let {
            if (it.contains(SEPARATOR)) "" else it
        }
        // Turns MODEL_NUMBER into a LIST whose options are the product's non-blank model numbers.
        return updateField(form, "MODEL_NUMBER") {
            it.copy(fieldType = UiFieldType.LIST, listValues = modelNumberList, value = modelNumberValue)
        }
    }

    /**
     * Each form-editing branch writes the change into state first and then calls refreshForm, so
     * the submit check sees the new value.
     */
    fun onScreenEvent(event: FormEvent) {
        when (event) {
            is OnFieldValueChanged -> {
                _uiState.updateSuccessState { oldForm ->
                    updateFieldById(oldForm, event.field.id) { it.copy(value = event.value) }
                }
                refreshForm()
            }

            is OnFieldValueValidate -> {
                val field = event.field
                // A snapshot taken before this event's updates. It is used only to find positions,
                // and values come from the event's field.
                val form = _uiState.value.successState?.registrationFormState
                if (form != null) {
                    when (field.fieldType) {
                        UiFieldType.TEXT -> {
                            if (!field.validRegex.isBlank()) {
                                val regex = field.validRegex
                                val value = field.value
                                // An empty value is valid here, and required-ness is left to
                                // requiredFieldsFilled.
                                val valid = field.value.isEmpty() || matchesRegex(value, regex)
                                _uiState.updateSuccessState { oldForm ->
                                    updateFieldById(oldForm, field.id) {
                                        it.copy(
                                            isValid = valid
                                        )
                                    }
                                }
                            }
                        }

                        UiFieldType.EMAIL -> {
                            val foundField = findFieldPosition(form, field.id)
                            // The confirm field sits on the line directly below the email, as
                            // addMatchingEmailFields places it. If that line holds no confirm
                            // field, or the id is not found, only the email itself is validated.
                            val emailConfirmField = form.groups.getOrNull(foundField.groupIndex)
                                ?.lines?.getOrNull(foundField.lineIndex + 1)
                                ?.fields?.firstOrNull { it.fieldType == UiFieldType.MATCHING_EMAIL }
                            val (valid, error) = validateEmail(field.value)
                            // The confirmation is revalidated against the email value carried by
                            // the event, so a change to the email can clear or raise the mismatch
                            // message.
                            if (emailConfirmField != null) updateConfirmEmailField(emailConfirmField, field)
                            _uiState.updateSuccessState { oldForm ->
                                updateFieldById(oldForm, field.id) {
                                    it.copy(
                                        isValid = valid,
                                        validErrorMessage = error
                                    )
                                }
                            }
                        }

                        UiFieldType.MATCHING_EMAIL -> {
                            val foundField = findFieldPosition(form, field.id)
                            // Assumes the email is on the line directly above, as
                            // addMatchingEmailFields puts it. getFieldAt throws if that position
                            // does not exist.
                            val emailField = getFieldAt(form, foundField.copy(lineIndex = foundField.lineIndex - 1))
                            updateConfirmEmailField(field, emailField)
                        }

                        else -> {
                            // Other field types don't need processing
                        }
                    }
                }
                refreshForm()
            }

            is OnDateSelected -> {
                val field = event.field
                // Stored as a string produced by DateTimeUtils, and prepareRegisterProduct later
                // parses it back under the locale pattern.
                val dateString = DateTimeUtils.convertMillisToDate(event.date)
                _uiState.updateSuccessState { oldForm -> updateFieldById(oldForm, field.id) { it.copy(value = dateString) } }
                refreshForm()
            }

            is OnListOptionSelected -> {
                _uiState.updateSuccessState { oldForm ->
                    updateField(oldForm, event.fieldName) { it.copy(value = event.option) }
                }
                // REGION stays editable only when the selected country is "United States".
                // Otherwise it becomes non-editable, and requiredFieldsFilled stops requiring it.
                if (event.fieldName == "COUNTRY") {
                    val isUnitedStates = event.option == "United States"
                    _uiState.updateSuccessState { oldForm ->
                        updateField(oldForm, "REGION") { it.copy(isEditable = isUnitedStates) }
                    }
                }
                refreshForm()
            }

            is OnCheckBoxChecked -> {
                val checkBoxType = event.checkBoxType
                // Flips every checkbox of the given type. An event that arrives before the form
                // loads leaves state unchanged.
                val toggleCheckBox: (SuccessState?) -> SuccessState? = { successState ->
                    successState?.copy(
                        checkBoxStates = successState.checkBoxStates.map { checkBox ->
                            if (checkBox.type == checkBoxType) checkBox.copy(checked = !checkBox.checked) else checkBox
                        }
                    )
                }
                _uiState.update { state ->
                    state.copy(successState = toggleCheckBox(state.successState))
                }
                refreshForm()
            }

            is OnCheckBoxLinkClicked -> {
                // Only terms of use and privacy statement are tracked as screens. The manufacturer
                // link records nothing.
                when (event.type) {
                    LegalLink.TERMS_OF_USE -> {
                        analyticsTracker.trackScreen(FirebaseAnalyticsTrackerImpl.Screen.TERMS_OF_USE)
                    }

                    LegalLink.PRIVACY_STATEMENT -> {
                        analyticsTracker.trackScreen(FirebaseAnalyticsTrackerImpl.Screen.PRIVACY_STATEMENT)
                    }

                    LegalLink.MANUFACTURER_PRIVACY_STATEMENT -> {
                        // do nothing
                    }
                }
            }

            ScreenEvent.PRIMARY -> {
                // Shows loading and clears the error before fetching again, which is the same load
                // the init block runs.
                _uiState.update { state -> state.copy(loading = true, error = null) }
                viewModelScope.launch {
                    val form = withContext(dispatcher) {
                        registrationApi.getRegistrationForm(getModelIntegrationId())
                    }
                    handleRegistrationForm(form)
                }
            }

            ScreenEvent.SECONDARY -> {
                // Submission reads the form from state inside sendRegisterRequest. It does not
                // check whether the submit button is enabled.
                viewModelScope.launch { sendRegisterRequest(getProductIntegrationId()) }
            }
        }
    }

    companion object {
        /**
         * Keys for navigation arguments read from SavedStateHandle.
         */
        private const val MODEL_INTEGRATION_ID = "MODEL_INTEGRATION_ID"
        private const val PRODUCT_INTEGRATION_ID = "PRODUCT_INTEGRATION_ID"
        private const val ARGS_FROM_REGISTERED_SCREEN = "ARGS_FROM_REGISTERED_SCREEN"
        private const val TERMS = "{terms}"
        private const val PRIVACY = "{privacy}"
        /**
         * A stored model selection containing this string is treated as having no single value, as
         * in updateModelNumberField.
         */
        private const val SEPARATOR = ", "
    }
}
