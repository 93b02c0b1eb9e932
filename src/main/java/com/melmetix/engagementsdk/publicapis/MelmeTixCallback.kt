package com.melmetix.engagementsdk.publicapis

/** Receives the result of an SDK call: the value, or null and an error message. */
abstract class MelmeTixCallback<T> {
    abstract fun onResponse(result: T?, error: String?)
}
