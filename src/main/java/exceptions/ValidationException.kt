package exceptions

/**
 * Thrown when data fails validation; it maps to ErrorResult.ValidationError.
 */
class ValidationException(message: String) : Exception(message)
