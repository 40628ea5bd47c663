/*
 * Supplies the inspector callback that clickableSingle attaches when debug inspector info is
 * enabled.
 */
package app.screen

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.Role
import kotlin.jvm.internal.Lambda
import support.InspectorSupport

// Inspector info for clickableSingle; the arguments are accepted but not kept.
internal class ClickableSingleInspectorInfo(
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit,
) : Lambda<Unit>(1), (InspectorInfo?) -> Unit {
    override fun invoke(bundle: InspectorInfo?) {
        // A null bundle throws NullPointerException before InspectorSupport.rejectArgument is
        // reached.
        if (bundle == null) {
            throw NullPointerException()
        }
        InspectorSupport.rejectArgument()
    }
}
