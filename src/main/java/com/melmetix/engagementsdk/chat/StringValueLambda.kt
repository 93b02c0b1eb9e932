/*
 * Holds a string and hands back that same value each time it is invoked.
 */
package com.melmetix.engagementsdk.chat

internal class StringValueLambda(private val value: kotlin.String) : Function0<Any> {
    override fun invoke(): Any = value
}
