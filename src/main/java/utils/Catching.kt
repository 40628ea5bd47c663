package utils

// app.util4.catching under the name this package's callers import.

inline fun catching(action: () -> Unit, error: (Throwable) -> Unit = {}): Boolean = app.util4.catching(action, error)
