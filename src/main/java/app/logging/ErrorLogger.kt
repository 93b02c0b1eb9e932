package app.logging

import android.util.Log

/**
 * Writes the app's errors and messages to the platform log under one tag: throwables at error
 * level, messages at debug level.
 */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    /** The same logger, for callers that reach it as ErrorLogger.logger. */
    val logger: ErrorLogger get() = this

    fun log(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    fun log(msg: String, throwable: Throwable? = null) {
        Log.d(TAG, msg, throwable)
    }

    fun logError(throwable: Throwable) = log(throwable)

    fun error(throwable: Throwable) = log(throwable)

    fun e(throwable: Throwable) = log(throwable)
}
