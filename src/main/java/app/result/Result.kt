package app.result

/**
 * Use Result class cautiously in your source code as this class wraps generic type T so
 * safe casting to T is not possible until its processed correctly at call site.
 */
sealed class Result<out T : Any>
