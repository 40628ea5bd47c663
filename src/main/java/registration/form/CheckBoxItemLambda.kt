/*
 * Adds one RegistrationCheckbox row per CheckBoxState to a lazy list.
 */
package registration.form

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember

internal fun LazyListScope.checkBoxItems(
    items: List<CheckBoxState>,
    onCheckedChange: CheckBoxClickAction,
    onLinkClick: CheckBoxUriClickAction,
) {
    items(items) { item ->
        val listener: CheckBoxClickAction = remember(onCheckedChange) {
            { onCheckedChange(it) }
        }
        RegistrationCheckbox(
            state = item,
            onCheckedChange = listener,
            onLinkClick = onLinkClick
        )
    }
}
