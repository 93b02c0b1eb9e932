/*
 * A single shared object supplying a fixed log line for producer-deleted messages.
 */
package com.melmetix.engagementsdk.chat

internal object ChatViewModelProducerDeleteLog : () -> Any? {
    override fun invoke(): Any? {
        return "message is deleted from producer so changing its text"
    }
}
