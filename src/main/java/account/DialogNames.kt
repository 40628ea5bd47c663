package account

/** The name the shared dialogs give their base (show over another dialog, tablet check, typefaces). */
typealias SafeDialogFragment = BaseDialogFragment3

/** The name DialogUtils gives the OK message builder. */
typealias OkMessageDialogBuilder = DialogBuilder
