/*
 * Wraps a chat message flow and passes on, in order, only the messages that the session does not
 * report as moderated for the given user's id.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileModerationFilterFlow(
    private val source: Flow<MelmeTixChatMessage>,
    private val session: ChatSession,
    private val user: MelmeTixProfile
) : Flow<MelmeTixChatMessage> {
    override suspend fun collect(collector: FlowCollector<MelmeTixChatMessage>) {
        source.collect(object : FlowCollector<MelmeTixChatMessage> {
            override suspend fun emit(value: MelmeTixChatMessage) {
                // A message judged moderated is dropped silently, and nothing is emitted in its
                // place.
                if (session.isMessageModerated(value, user.id).not()) {
                    collector.emit(value)
                }
            }
        })
    }
}
