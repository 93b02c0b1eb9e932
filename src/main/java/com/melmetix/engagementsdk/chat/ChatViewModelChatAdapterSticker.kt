/*
 * Adapts getSticker into a lookup function from sticker ID to Sticker, returning null whenever the
 * view model does.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.chat.stickerKeyboard.Sticker

internal class ChatViewModelChatAdapterSticker(private val chatViewModel: ChatViewModel) :
    (String) -> Sticker? {
    override fun invoke(id: String): Sticker? {
        return chatViewModel.getSticker(id)
    }
}
