/*
 * Exception whose cause-only constructor copies the cause's message.
 */
package com.melmetix.utils

class MelmeTixException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    constructor(cause: Throwable) : this(cause.message, cause)
}
