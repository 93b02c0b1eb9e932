/*
 * Fetches the current profile's ID, then displays the single new message together with that ID.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

internal suspend fun ChatViewModel.displayNewMessage(message: MelmeTixChatMessage) {
    val currentUserId = currentProfileOnce.invoke().id
    displayChatMessage(message, currentUserId)
}
