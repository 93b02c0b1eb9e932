package com.melmetix.engagementsdk.chat

import com.melmetix.common.clients.MelmeTixProfileClient
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import com.melmetix.utils.LogLevel
import com.melmetix.utils.Once
import com.melmetix.utils.log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What a chat view shows of [chatSession]: the displayed messages (the current profile's marked as
 * its own, blocked senders left out) and whether the history is still loading.
 */
internal class ChatViewModel(
    val chatSession: ChatSession,
    private val profileClient: MelmeTixProfileClient,
) {
    val currentProfileOnce: Once<MelmeTixProfile> get() = chatSession.currentProfileOnce

    private val _chatMessages = MutableStateFlow<List<MelmeTixChatMessage>>(emptyList())
    val chatMessages: StateFlow<List<MelmeTixChatMessage>> = _chatMessages

    private val _loading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = _loading

    private fun shown(message: MelmeTixChatMessage, currentUserId: String) =
        message.takeUnless { it.senderId in chatSession.blockedProfileIds }
            ?.apply { isFromMe = senderId == currentUserId }

    /** Replaces the displayed list, e.g. with a page of history. */
    fun displayChatMessages(messages: List<MelmeTixChatMessage>, currentUserId: String) {
        _chatMessages.value = messages.mapNotNull { shown(it, currentUserId) }
    }

    /** Appends one newly arrived message. */
    fun displayChatMessage(message: MelmeTixChatMessage, currentUserId: String) {
        shown(message, currentUserId)?.let { _chatMessages.value = _chatMessages.value + it }
    }

    fun loadingCompleted() {
        _loading.value = false
    }

    /** Blocks the profile; once the server confirms, its messages leave the list and the session. */
    fun blockProfile(profileId: String) {
        profileClient.blockProfile(profileId) { blockedInfo, error ->
            blockedInfo?.let {
                log(ChatViewModel::class.java, LogLevel.Debug, ChatViewModelBlockProfileLog(it))
                chatSession.blockedProfileIds.add(it.blockedProfileID)
                _chatMessages.value = _chatMessages.value.filter { m -> m.senderId != it.blockedProfileID }
            }
            error?.let { chatSession.errorDelegate?.onError(it) }
        }
    }
}
