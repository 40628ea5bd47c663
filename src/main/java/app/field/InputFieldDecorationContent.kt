/*
 * Builds the inner decoration of a text input. It reads the shared hasValue, valueText and
 * errorShown states, decides whether to draw a label box, and then passes the field content to
 * TextFieldDefaults.DecorationBox. When the label is shown, it writes a single space into
 * displayValueState. This same call reads that state later as the value given to the decoration
 * box, so the write must stay ahead of the read. InputFieldTextContent, InputFieldContainerContent
 * and, when an icon is given, InputFieldTrailingIconContent are wrapped with
 * rememberComposableLambda and plugged into the decoration box, using the same state objects and
 * colors held here.
 */
package app.field

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.VisualTransformation
import app.palette.AppColorPalette
import app.theme.Dimens
import v2.i3_2

/**
 * Holds everything the decoration needs and is invoked as a composable that takes the inner text
 * field. Its MutableState fields are the same objects handed to the nested content classes, so a
 * write in one is seen by all of them.
 */
class InputFieldDecorationContent(
    val label: String?,
    val trailingIcon: Function3<*, *, *, *>?,
    val visualTransformationType: Int,
    val enabled: Boolean,
    val interactionSource: MutableInteractionSource,
    val textFieldColors: TextFieldColors,
    val hasValueState: MutableState<Boolean>,
    val valueTextState: MutableState<String>,
    val errorShownState: MutableState<Boolean>,
    val displayValueState: MutableState<String>,
    val colors: AppColorPalette,
    val errorMessageState: MutableState<InputErrorMessage>,
    val placeholder: String,
    val trailingText: String,
    val cornerRadius: Float,
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {

    /**
     * innerTextField is the only parameter whose change is checked. When the flags computed from
     * it allow skipping and the composer is skipping, the body returns before any trace event
     * starts, so traceEventEnd is never reached without a matching start.
     */
    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        if ((dirty and 0x13) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (isTraceInProgress()) {
            traceEventStart(435848554, dirty, -1, "com.galvelio.app.client_api.common_ui.field.BILTInputField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InputField.kt:250)")
        }
        val hasValue = hasValueState.value
        val valueText = valueTextState.value
        val errorShown = errorShownState.value
        composer.startReplaceGroup(-1744676403)
        // The remembered state is rebuilt only when hasValue, valueText, errorShown or label
        // differs from the last composition; otherwise the stored MutableState is reused as it is.
        val inputsChanged = composer.changed(hasValue) or composer.changed(valueText) or composer.changed(errorShown) or composer.changed(label)
        var rememberedValue = composer.rememberedValue()
        if (inputsChanged || rememberedValue === Composer.Empty) {
            // Example: hasValue true, valueText "  " and errorShown false give true, so the label
            // is drawn; valueText "abc" or errorShown true give false.
            rememberedValue = mutableStateOf(hasValueState.value && valueTextState.value.isBlank() && !errorShownState.value)
            composer.updateRememberedValue(rememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val showLabelState = rememberedValue as MutableState<Boolean>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1744667230)
        if (showLabelState.value) {
            // This write comes before displayValueState is read further down, so DecorationBox
            // receives " " while the label shows; when the condition is false, the state keeps
            // whatever it held.
            displayValueState.value = " "
            if (label != null) {
                // Box with the label drawn at the top start of the field
                val modifier = Modifier.padding(start = Dimens.xMedium, top = Dimens.xMedium)
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(modifier)
                val nodeFactory = ComposeUiNode.Companion
                val constructor = nodeFactory.Constructor
                // The layout node is emitted directly: invalidApplier is called if the composer
                // has no Applier, a node is created while inserting and reused otherwise, and the
                // key hash step runs only on insertion or when the remembered value differs from
                // compoundKeyHash.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setCompositeKeyHash = i3_2.o(nodeFactory, composer, measurePolicy, composer, localMap)
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    i3_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, nodeFactory.SetModifier)
                val labelStyle = MaterialTheme.getTypography(composer, 0).bodyLarge.copy(color = colors.gray400)
                // softWrap false with maxLines 1 keeps the label on one line, in bodyLarge tinted
                // gray400.
                Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, labelStyle, composer, 0, 3072, 57342)
                // Closes the node opened by startReusableNode; the two calls must stay paired.
                composer.endNode()
            }
        }
        composer.endReplaceGroup()
        val displayValue = displayValueState.value
        // VisualTransformation.None is used whatever visualTransformationType holds; here that
        // type only decides singleLine, and it is passed on to InputFieldTextContent.
        val visualTransformation = VisualTransformation.None
        composer.startReplaceGroup(-1744572749)
        // The trailing icon lambda exists only when trailingIcon is non-null, and it sits inside
        // its own replace group so the slots around it keep their positions either way.
        val trailingIconLambda = if (trailingIcon == null) null else rememberComposableLambda(-1249351437, true, InputFieldTrailingIconContent(trailingIcon), composer, 54)
        composer.endReplaceGroup()
        // Example: type 1 gives a single-line field; 0, 2 or any other value gives a multi-line
        // one.
        val singleLine = visualTransformationType == 1
        // isError follows the validity of the error message, not errorShownState.
        val isError = !errorMessageState.value.isValid
        val contentPadding = PaddingValues(horizontal = Dimens.medium)
        // Both content lambdas are remembered under fixed keys and capture the same state objects
        // read above, so their reads stay consistent with this call.
        val labelLambda = rememberComposableLambda(-1236080429, true, InputFieldTextContent(placeholder, colors, visualTransformationType, trailingText, hasValueState, valueTextState), composer, 54)
        val containerLambda = rememberComposableLambda(-1013405507, true, InputFieldContainerContent(enabled, interactionSource, textFieldColors, cornerRadius, errorMessageState), composer, 54)
        TextFieldDefaults.DecorationBox(displayValue, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError, labelLambda, null, null, trailingIconLambda, null, null, null, textFieldColors, contentPadding, containerLambda, composer, ((dirty shl 3) and 0x70) or 0x30c36000, 14355888, 256)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
