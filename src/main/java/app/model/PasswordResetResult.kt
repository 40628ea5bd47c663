package app.model

/**
 * Outcome of a password reset request: 200 is [PasswordResetSuccess], 400 (no account for the
 * e-mail) is [PasswordResetBadRequest], any other status an [ErrorResult] with its code.
 */
interface PasswordResetResult

object PasswordResetSuccess : PasswordResetResult

object PasswordResetBadRequest : PasswordResetResult

/** The name the account screen uses for the bad request: no account has that e-mail. */
typealias EmailNotFound = PasswordResetBadRequest
