/*
 * Closed set of error kinds that each carry only a message string; toErrorResult picks the kind
 * from a Throwable and errorMessage returns the stored text.
 */
package app.repositories

/**
 * Represents the possible errors that can occur
 */
sealed class ErrorResult(val message: String) {
    class NetworkError(message: String) : ErrorResult(message)
    class BadRequestError(message: String) : ErrorResult(message)
    class DspError(message: String) : ErrorResult(message)
    class EmptyViewError(message: String) : ErrorResult(message)
    class ValidationError(message: String) : ErrorResult(message)
    class UnknownError(message: String) : ErrorResult(message)
}
