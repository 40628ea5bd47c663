package app.registration

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import registration.form.RegistrationFieldState
import registration.form.RegistrationScreen
import registration.form.RegistrationScreenState
import app.theme.BILTTheme

/**
 * Content and callback lambdas for the registration screen. The index picks the behaviour, and p1
 * and p2 must have the types that branch casts to.
 */
class ScreenContentHandler(
    private val owner: ProductInfoFragment2,
    private val index: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        return when (index) {
            0 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                // When the low two bits of p2 equal 2 (e.g. p2 = 6, since 6 and 3 = 2), the
                // composer may skip this body. Skipping keeps the earlier content for this group.
                if (composer.shouldExecute(
                        ((intValue and 3) != 2),
                        (intValue and 1)
                    )
                ) {
                    // Start and end are guarded by the same check so trace events stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2063022797,
                            intValue,
                            -1,
                            "com.example.mobile.features.product.registration.registration_form.ui.RegistrationFragment.onViewCreated.<anonymous>.<anonymous> (RegistrationFragment.kt:215)"
                        )
                    }
                    // The theme's content is the index 1 branch of this class.
                    BILTTheme(
                        false,
                        rememberComposableLambda(
                            2101971877,
                            true,
                            ScreenContentHandler(owner, 1),
                            composer,
                            54
                        ),
                        composer,
                        48,
                        1
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val composer = p1 as Composer
                val intValue0 = p2 as Int
                if (composer.shouldExecute(
                        ((intValue0 and 3) != 2),
                        (intValue0 and 1)
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2101971877,
                            intValue0,
                            -1,
                            "com.example.mobile.features.product.registration.registration_form.ui.RegistrationFragment.onViewCreated.<anonymous>.<anonymous>.<anonymous> (RegistrationFragment.kt:216)"
                        )
                    }
                    // Collection follows the fragment's lifecycle, so updates pause while it is
                    // not active.
                    val state = owner.registrationViewModel.registrationState
                        .collectAsStateWithLifecycle(null, null, null, composer, 0, 7)
                    val modifier = Modifier.fillMaxSize()
                    // Requires a non-null state, because a null value makes this cast throw.
                    val screenState = state.value as RegistrationScreenState

                    // Handlers are cached in the composition and recreated only when the owner changes
                    val changedInstance = composer.changedInstance(owner)
                    // rememberedValue reads slots in call order. These blocks must keep their
                    // order and count, or handlers come back from the wrong slot.
                    var valueChangedHandler = composer.rememberedValue()
                    if (changedInstance || valueChangedHandler === Composer.Empty) {
                        valueChangedHandler = ScreenContentHandler(owner, 2)
                        composer.updateRememberedValue(valueChangedHandler)
                    }
                    val changedInstance1 = composer.changedInstance(owner)
                    var checkBoxCheckedHandler = composer.rememberedValue()
                    if (changedInstance1 || checkBoxCheckedHandler === Composer.Empty) {
                        checkBoxCheckedHandler = ScreenActionHandler(owner, 4)
                        composer.updateRememberedValue(checkBoxCheckedHandler)
                    }
                    val changedInstance2 = composer.changedInstance(owner)
                    var linkClickedHandler = composer.rememberedValue()
                    if (changedInstance2 || linkClickedHandler === Composer.Empty) {
                        linkClickedHandler = ScreenActionHandler(owner, 5)
                        composer.updateRememberedValue(linkClickedHandler)
                    }
                    val changedInstance3 = composer.changedInstance(owner)
                    var registrationAction2 = composer.rememberedValue()
                    if (changedInstance3 || registrationAction2 === Composer.Empty) {
                        registrationAction2 = RegistrationActions(owner, 2)
                        composer.updateRememberedValue(registrationAction2)
                    }
                    val changedInstance4 = composer.changedInstance(owner)
                    var fieldValidateHandler = composer.rememberedValue()
                    if (changedInstance4 || fieldValidateHandler === Composer.Empty) {
                        fieldValidateHandler = ScreenActionHandler(owner, 6)
                        composer.updateRememberedValue(fieldValidateHandler)
                    }
                    val changedInstance5 = composer.changedInstance(owner)
                    var fieldUrlHandler = composer.rememberedValue()
                    if (changedInstance5 || fieldUrlHandler === Composer.Empty) {
                        fieldUrlHandler = ScreenActionHandler(owner, 7)
                        composer.updateRememberedValue(fieldUrlHandler)
                    }
                    val changedInstance6 = composer.changedInstance(owner)
                    var dateSelectedHandler = composer.rememberedValue()
                    if (changedInstance6 || dateSelectedHandler === Composer.Empty) {
                        dateSelectedHandler = ScreenContentHandler(owner, 3)
                        composer.updateRememberedValue(dateSelectedHandler)
                    }
                    val changedInstance7 = composer.changedInstance(owner)
                    var optionSelectedHandler = composer.rememberedValue()
                    if (changedInstance7 || optionSelectedHandler === Composer.Empty) {
                        optionSelectedHandler = ScreenContentHandler(owner, 4)
                        composer.updateRememberedValue(optionSelectedHandler)
                    }
                    val changedInstance8 = composer.changedInstance(owner)
                    var registrationAction3 = composer.rememberedValue()
                    if (changedInstance8 || registrationAction3 === Composer.Empty) {
                        registrationAction3 = RegistrationActions(owner, 3)
                        composer.updateRememberedValue(registrationAction3)
                    }
                    val changedInstance9 = composer.changedInstance(owner)
                    var registrationAction4 = composer.rememberedValue()
                    if (changedInstance9 || registrationAction4 === Composer.Empty) {
                        registrationAction4 = RegistrationActions(owner, 4)
                        composer.updateRememberedValue(registrationAction4)
                    }
                    val changedInstance10 = composer.changedInstance(owner)
                    var registrationAction1 = composer.rememberedValue()
                    if (changedInstance10 || registrationAction1 === Composer.Empty) {
                        registrationAction1 = RegistrationActions(owner, 1)
                        composer.updateRememberedValue(registrationAction1)
                    }
                    // Arguments are positional. Swapping two handlers of the same function type
                    // still compiles but wires the wrong action.
                    RegistrationScreen(
                        modifier,
                        screenState,
                        valueChangedHandler as (Any?, Any?) -> Unit,
                        checkBoxCheckedHandler as (Any?) -> Unit,
                        linkClickedHandler as (Any?) -> Unit,
                        registrationAction2 as () -> Unit,
                        fieldValidateHandler as (Any?) -> Unit,
                        fieldUrlHandler as (Any?) -> Unit,
                        dateSelectedHandler as (Any?, Any?) -> Unit,
                        optionSelectedHandler as (Any?, Any?) -> Unit,
                        registrationAction3 as () -> Unit,
                        registrationAction4 as () -> Unit,
                        registrationAction1 as () -> Unit,
                        composer,
                        70,
                        0,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // p2 must be the new text as a String.
            2 -> {
                val field = p1 as RegistrationFieldState
                owner.registrationViewModel
                    .onScreenEvent(OnFieldValueChanged(field, p2 as String))
                Unit
            }

            // A null date sends no event.
            3 -> {
                val field = p1 as RegistrationFieldState
                val milliseconds = p2 as Long?
                if (milliseconds != null) {
                    owner.registrationViewModel
                        .onScreenEvent(OnDateSelected(field, milliseconds))
                }
                Unit
            }

            // The option event carries the field's name, not its id.
            4 -> {
                val field = p1 as RegistrationFieldState
                owner.registrationViewModel
                    .onScreenEvent(OnListOptionSelected(field.name, p2 as String))
                Unit
            }

            else -> {
                val hasLight = p1 as Boolean
                val url = p2 as String
                owner.updateManufacturerLogo(
                    hasLight,
                    url
                )
                Unit
            }
        }
    }
}
