package com.melmetix.engagementsdk.publicapis

/** Told of errors that have no callback to go to. */
abstract class ErrorDelegate {
    abstract fun onError(error: String)
}
