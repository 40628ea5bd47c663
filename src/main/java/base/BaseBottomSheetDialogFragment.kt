package base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets (the select-model sheet among them).
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
