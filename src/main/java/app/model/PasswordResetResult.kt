package app.model

/**
 * Outcome of a password reset request: 200 is [PasswordResetSuccess], 400 (no account for the
 * e-mail) is [PasswordResetBadRequest], any other status an [ErrorResult] with its code.
 */
interface PasswordResetResult

object PasswordResetSuccess : PasswordResetResult

object PasswordResetBadRequest : PasswordResetResult

/** Names the account screens use for the same results. */
typealias ResetPasswordResult = PasswordResetResult
typealias ResetPasswordSuccess = PasswordResetSuccess
typealias EmailNotFound = PasswordResetBadRequest
