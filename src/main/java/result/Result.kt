package result

/**
 * The outcome of a computation: its data, or an error of type E.
 */
sealed class Result<out T, out E> {
    data class Success<out T>(val result: T) : Result<T, Nothing>()
    data class Error<out E>(val error: E) : Result<Nothing, E>()
}
