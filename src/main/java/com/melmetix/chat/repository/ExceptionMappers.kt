package com.melmetix.chat.repository

import com.melmetix.utils.MelmeTixException

/** Turns a NullPointerException met while reading a response into a MelmeTixException. */
object ChatComposeHelpers {
    fun toMelmeTixException(exception: Throwable, cause: Throwable): MelmeTixException =
        MelmeTixException(exception.message, cause)
}

/** Turns a JSON parse failure met while reading a response into a MelmeTixException. */
object ChatSerializationExceptionMapper {
    fun toMelmeTixException(exception: Throwable, cause: Throwable): MelmeTixException =
        MelmeTixException(exception.message, cause)
}
