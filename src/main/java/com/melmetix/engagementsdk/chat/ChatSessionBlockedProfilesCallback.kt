/*
 * Handles the result of a blocked-profile fetch: any error is only logged, and any returned IDs
 * are added to the session's blockedProfileIds. Both arguments are checked independently, so a
 * call carrying both does both.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal class ChatSessionBlockedProfilesCallback(
    val scope: CoroutineScope,
    private val session: ChatSession
) : (List<String>?, String?) -> Unit {
    override fun invoke(data: List<String>?, error: String?) {
        error?.let {
            scope.log(LogLevel.Error) {
                "Block Profile Ids Error: $error"
            }
        }
        data?.let {
            session.blockedProfileIds.addAll(it)
        }
    }
}
