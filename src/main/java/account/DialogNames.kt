package account

/** The name the shared dialogs give their base (show over another dialog, tablet check, typefaces). */
typealias SafeDialogFragment = BaseDialogFragment3
