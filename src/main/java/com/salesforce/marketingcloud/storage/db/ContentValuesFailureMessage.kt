/*
 * Returns a fixed message for an inbox update that failed to build ContentValues, shared through
 * instance.
 */
package com.salesforce.marketingcloud.storage.db

internal class ContentValuesFailureMessage : () -> String {
    override fun invoke(): String {
        return "Unable to create ContentValues for InboxMessage.  Update failed"
    }

    companion object {
        @JvmField
        val instance = ContentValuesFailureMessage()
    }
}
