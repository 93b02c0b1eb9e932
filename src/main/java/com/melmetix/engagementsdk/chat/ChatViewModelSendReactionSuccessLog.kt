/*
 * A shared object supplying a fixed success log line for sending a reaction.
 */
package com.melmetix.engagementsdk.chat

internal object ChatViewModelSendReactionSuccessLog : () -> Any? {
    override fun invoke(): Any? {
        return "Send Message reaction Successfully"
    }
}
