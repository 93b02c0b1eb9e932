package app.result

/**
 * The outcome of a use case: a [Success] holding the data (null while nothing is loaded yet) or a
 * [Failure] holding the error. Both can also be read as `value`.
 */
sealed class Result<out E, out T> {
    data class Success<out T>(val data: T?) : Result<Nothing, T>() {
        val value: T? get() = data
    }

    data class Failure<out E>(val error: E) : Result<E, Nothing>() {
        val value: E get() = error
    }
}

/**
 * Runs [action] with the error of a [Failure]; the result itself is returned unchanged.
 */
inline fun <E, T> Result<E, T>.onFailure(action: (E) -> Unit): Result<E, T> {
    if (this is Result.Failure) action(error)
    return this
}

/**
 * Makes a `when` an expression, so the compiler asks for every branch.
 */
val <T> T.exhaustive: T get() = this

/**
 * Ends the failure branch of a use case once the error has been logged.
 */
object ResultCompletion {
    fun complete(value: Unit): Unit = value

    operator fun invoke(value: Unit): Unit = value
}
