package com.melmetix.engagementsdk.chat

internal suspend fun ChatViewModel.onHistoryMessageLoad() {
    val currentUserId = currentProfileOnce.invoke().id
    // Shows the session's messages, its loaded history first, and ends loading, even with no history.
    displayChatMessages(synchronized(chatSession.messages) { chatSession.messages.toList() }, currentUserId)
    loadingCompleted()
}
