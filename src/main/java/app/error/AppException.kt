package app.error

/** Thrown when retries run out without a result. */
class AppException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** A failure that is reported but does not stop the app. */
class NonFatalException(message: String) : Exception(message)
