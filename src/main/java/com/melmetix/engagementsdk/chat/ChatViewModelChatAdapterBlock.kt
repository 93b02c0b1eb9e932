/*
 * Adapts blockProfile into a (String) -> Unit callback, forwarding each profile ID unchanged.
 */
package com.melmetix.engagementsdk.chat

internal class ChatViewModelChatAdapterBlock(private val chatViewModel: ChatViewModel) :
    (String) -> Unit {
    override fun invoke(profileId: String) {
        chatViewModel.blockProfile(profileId)
    }
}
