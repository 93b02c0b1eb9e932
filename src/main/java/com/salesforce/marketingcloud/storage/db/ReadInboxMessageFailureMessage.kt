/*
 * Returns a fixed message for an inbox message that could not be read from local storage, shared
 * through instance.
 */
package com.salesforce.marketingcloud.storage.db

internal class ReadInboxMessageFailureMessage : () -> String {
    override fun invoke(): String {
        return "Failed to read InboxMessage from our local storage."
    }

    companion object {
        @JvmField
        val instance = ReadInboxMessageFailureMessage()
    }
}
