/*
 * Wraps a fixed string as a Function0 that returns the same value on every call.
 */
package com.melmetix.engagementsdk.chat

internal class StringResultLambda(private val value: kotlin.String) : Function0<Any> {
    override fun invoke(): Any = value
}
