/*
 * Draws the error line under an input: a column holding a small spacer and a row with an error
 * icon and the current error message. It reads errorMessageState each time it runs, so a new
 * message redraws the text. Both layout nodes are emitted by hand with startReusableNode and
 * closed with endNode in reverse order, row first and then column, which keeps the node tree
 * balanced.
 */
package app.field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.sp
import app.theme.Dimens
import app.theme.mediumPadding
import app.theme.smallPadding
import v2.i3_2
import z.v0_2

/**
 * Wraps the shared error message state. It is invoked with a scope, a composer and change flags,
 * and it has no skip check, so its body runs on every invocation.
 */
class InputFieldErrorContent(
    val errorMessageState: MutableState<InputErrorMessage>,
) : (v0_2, Composer, Int) -> Unit {

    override fun invoke(scope: v0_2, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(-1211758437, changed, -1, "com.galvelio.app.client_api.common_ui.field.BILTInputField.<anonymous>.<anonymous> (InputField.kt:343)")
        }
        // Column holding the error row
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 48)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocalMap = composer.currentCompositionLocalMap
        val columnModifier = composer.materializeModifier(Modifier)
        val nodeFactory = ComposeUiNode.Companion
        val columnConstructor = nodeFactory.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // A new column node is created while inserting; on recomposition, the existing node is
        // reused in place.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(columnConstructor)
        } else {
            composer.useNode()
        }
        val columnSetKeyHash = i3_2.o(nodeFactory, composer, columnPolicy, composer, columnLocalMap)
        // The key hash step runs only on insertion or when the remembered value differs from the
        // current compoundKeyHash.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            i3_2.p(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(columnModifier, nodeFactory.SetModifier)
        // This spacer sits above the row and gives the gap between the field and the message.
        Spacer(Modifier.smallPadding(), composer, 0)
        // Row with the error icon and message
        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowModifier = composer.materializeModifier(Modifier)
        // The row uses the same nodeFactory, and its node is nested inside the column node, which
        // is still open.
        val rowConstructor = nodeFactory.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(rowConstructor)
        } else {
            composer.useNode()
        }
        val rowSetKeyHash = i3_2.o(nodeFactory, composer, rowPolicy, composer, rowLocalMap)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            i3_2.p(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(rowModifier, nodeFactory.SetModifier)
        // Row order is medium spacer, icon, small spacer, text, so the icon is indented from the
        // start edge.
        Spacer(Modifier.mediumPadding(), composer, 0)
        val iconModifier = Modifier.size(Dimens.large)
        // The icon has no content description and takes the theme's error color at Dimens.large
        // size.
        Icon(Icons.Default.Error, null, iconModifier, MaterialTheme.getColorScheme(composer, 0).error, composer, 432, 0)
        Spacer(Modifier.smallPadding(), composer, 0)
        // The message style fixes 10 sp text on 14 sp lines, whatever size labelMedium defines.
        val messageStyle = MaterialTheme.getTypography(composer, 0).labelMedium.copy(fontSize = 10.sp, lineHeight = 14.sp)
        Text(errorMessageState.value.errorMessage, Modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65532)
        // The first endNode closes the row and the second closes the column; swapping or dropping
        // one would unbalance the emitted tree.
        composer.endNode()
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
