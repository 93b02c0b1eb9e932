/*
 * A shared object supplying a fixed success log line for reaction removal.
 */
package com.melmetix.engagementsdk.chat

internal object ChatViewModelRemoveReactionSuccessLog : () -> Any? {
    override fun invoke(): Any? {
        return "Remove Message reaction Successfully"
    }
}
