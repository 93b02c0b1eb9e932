/*
 * Returns a fixed message for a failed region read from the database, shared through instance.
 */
package com.salesforce.marketingcloud.storage.db

internal class ReadRegionFailureMessage : () -> String {
    override fun invoke(): String {
        return "Unable to read region from DB"
    }

    companion object {
        @JvmField
        val instance = ReadRegionFailureMessage()
    }
}
