package exceptions

/**
 * Thrown by a repository when the server answers with an empty list; it maps to the empty view.
 */
class EmptyClassificationException(message: String) : Exception(message)
