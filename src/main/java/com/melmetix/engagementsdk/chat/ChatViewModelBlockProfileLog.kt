/*
 * Supplies on invocation a log line naming the blocked profile ID and the blocking profile's ID.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.BlockedInfo

internal class ChatViewModelBlockProfileLog(private val blockedInfo: BlockedInfo) : () -> Any? {
    override fun invoke(): Any? {
        return "Block User: ${blockedInfo.blockedProfileID} ," +
            "By User: ${blockedInfo.blockedByProfileId}"
    }
}
