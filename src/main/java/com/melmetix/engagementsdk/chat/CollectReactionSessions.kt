/*
 * Passes user reactions from the current reaction session on to the chat message listener. Each
 * non-null session emitted by reactionSessionFlow gets a delegate registered under the chat
 * session's toString() key. Added reactions become ChatMessageReaction entries, and removed
 * reactions are taken off by target message, reaction ID and reacting user. Null emissions, for
 * example from a room without a reaction space, are only logged.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.reaction.UserReactionDelegate
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun ChatSession.collectReactionSessions(scope: CoroutineScope) {
    // collect suspends for as long as the flow keeps emitting, so the calling coroutine stays
    // here, and each new session gets its own subscription.
    reactionSessionFlow.collect { session ->
        if (session != null) {
            // This toString() key must match the one connectToChatRoomInternal uses to unsubscribe
            // the previous session.
            session.subscribeToUserReactionDelegate(
                this.toString(),
                object : UserReactionDelegate {
                    override fun onReactionAdded(reaction: UserReaction) {
                        // chatRoomId is null, so the message is found by the reaction's targetId
                        // alone; reactionId fills the shortcode and no emoji ID is given.
                        proxyMsgListener.addMessageReaction(
                            chatRoomId = null,
                            messageId = reaction.targetId,
                            reaction = ChatMessageReaction(
                                shortcode = reaction.reactionId,
                                emojiId = null,
                                reactionId = reaction.id,
                                userReacted = reaction.reactedById,
                            ),
                        )
                    }

                    override fun onReactionRemoved(reaction: UserReaction) {
                        // providerId takes reactionId, the same value stored as the shortcode when
                        // the reaction was added.
                        proxyMsgListener.removeMessageReaction(
                            chatRoomId = null,
                            messageId = reaction.targetId,
                            providerId = reaction.reactionId,
                            userIdRemoved = reaction.reactedById,
                        )
                    }
                }
            )
        } else {
            scope.log(LogLevel.Debug) { "reaction session is null" }
        }
    }
}
