package com.melmetix.engagementsdk.chat

internal suspend fun ChatViewModel.onHistoryMessageLoad() {
    val currentUserId = currentProfileOnce.invoke().id
    // Shows an empty list and still ends loading, even with no history.
    displayChatMessages(emptyList(), currentUserId)
    loadingCompleted()
}
