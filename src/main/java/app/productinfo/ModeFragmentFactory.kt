/*
 * Creates a SelectionBottomSheet whose arguments carry the mode's name under KEY_MODE.
 */
package app.productinfo

import android.os.Bundle

object ModeFragmentFactory {
    fun newInstance(mode: BottomSheetMode): SelectionBottomSheet = SelectionBottomSheet().apply {
        arguments = Bundle().apply { putString("KEY_MODE", mode.modeName) }
    }
}
