/*
 * Lazily yields log text stating both message id and time token are null.
 */
package com.melmetix.engagementsdk.chat

object BothMessageIdAndTimeTokenNullMessage : () -> Any {
    override fun invoke() = "Both message id and message time token are Null"
}
