/*
 * Adds a composed click modifier whose behaviour is built per composition by
 * ClickableSingleModifier. The inspector details are attached only when debug inspector info is
 * enabled, and NoInspectorInfo is used otherwise.
 */
package app.screen

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.semantics.Role

fun Modifier.clickableSingle(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = composed(
    inspectorInfo = if (isDebugInspectorInfoEnabled) ClickableSingleInspectorInfo(enabled, onClickLabel, role, onClick)
    else NoInspectorInfo,
    factory = { ClickableSingleModifier(enabled, onClickLabel, role, onClick).invoke(this) },
)
