package dialogs

/** The names the home screens give the sign-in and account settings dialogs. */
typealias SignInDialogFragment = account.SignInFragment
typealias AccountSettingsDialog = account.AccountSettingsFragment

/** The names the home screens give the OK message builder. */
typealias MessageDialogBuilder = account.DialogBuilder
typealias AlertDialogBuilder = account.DialogBuilder
