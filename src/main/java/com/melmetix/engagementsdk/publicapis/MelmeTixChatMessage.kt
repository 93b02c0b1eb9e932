/*
 * Holds one chat message together with its sender, image, reaction, quote and moderation state.
 * convertedMessage chooses which text a given viewer sees from the content filter and the sender
 * id. unixTimeStamp derives milliseconds from the PubNub timetoken, or from the ISO createdAt text
 * when the timetoken is zero. copy builds a new instance property by property, and
 * toReportMessageJson renders a subset of the fields as a JSON object.
 */
package com.melmetix.engagementsdk.publicapis

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.engagementsdk.chat.ChatMessageReaction
import com.melmetix.utils.parseISODateTime

/**
 * @property message Message sent by senders
 * @property imageUrl Image Url of the message
 * @property isFromMe  tells whether message is from me or received from others
 */
data class MelmeTixChatMessage(
    var message: String?,
    var id: String? = null,
    var clientMessageId: String? = null,
    var nickname: String? = null,
    var senderId: String? = null,
    var messageEvent: PubnubChatEventType = PubnubChatEventType.MESSAGE_CREATED,
    var imageWidth: Int? = null,
    var imageHeight: Int? = null,
    var imageUrl: String? = null
) {
    /**
     * ISO date-time text; unixTimeStamp reads it only while timetoken is 0.
     */
    var createdAt: String? = null
    var timeStamp: String? = null
    var isFromMe: Boolean = false
    var profilePic: String? = null
    var customData: String? = null
    var timestamp: String? = null
    var chatRoomId: String? = null
    var reactions: Map<String, List<MelmeTixChatReaction>>? = null
    /**
     * Starts as an empty insertion-ordered map, so toString lists its entries in the order they
     * were added.
     */
    var profileReactionListForEmojiMap: Map<String, List<ChatMessageReaction>> =
        linkedMapOf()
    /**
     * PubNub timetoken, also sent as pubnub_timetoken in the report JSON; 0 means unset and makes
     * unixTimeStamp fall back to createdAt.
     */
    var timetoken: Long = 0
    var quoteMessage: MelmeTixChatMessage? = null
    internal var quoteMessageID: String? = null
    var messageMetadata: Map<String, Any?>? = null
    var contentFilter: List<String>? = null
    private var badgeUrlImage: String? = null

    /**
     * The filtered message text
     */
    var filteredMessage: String? = null

    /**
     * if the sender is blocked
     */
    var isBlocked: Boolean = false

    /**
     * if the message is deleted
     */
    var isDeleted: Boolean = false
    /**
     * True only when contentFilter is non-null and holds at least one entry.
     */
    private fun isMessageFiltered(): Boolean = contentFilter.let { !it.isNullOrEmpty() } == true

    /**
     * Returns the message text; when content is filtered, other users get the filtered text
     */
    fun convertedMessage(userId: String?): String {
        // With a filter present, the sender sees the original text and everyone else sees
        // filteredMessage, or message if filteredMessage is null. For example, with senderId "a",
        // userId "b" and filteredMessage null, the original text is returned. A null userId
        // matches a null senderId, so that case also returns the original text.
        return if (isMessageFiltered()) {
            if (userId == senderId) message.orEmpty() else filteredMessage ?: message.orEmpty()
        } else {
            // A null message becomes the empty string, so callers always get a String.
            message.orEmpty()
        }
    }

    /**
     * Milliseconds since the epoch, or null when timetoken is 0 and createdAt is missing or does
     * not parse.
     */
    val unixTimeStamp: Long?
        get() {
            return if (timetoken == 0L) {
                this.createdAt?.let {
                    parseISODateTime(it)?.toInstant()?.toEpochMilli()
                }
            } else {
                try {
                    // PubNub timetokens count 100-nanosecond units, so dividing by 10000 gives
                    // milliseconds; for example, 16000000000000000 becomes 1600000000000.
                    timetoken.div(10000)
                } catch (e: ArithmeticException) {
                    null
                }
            }
        }

    /**
     * Null for any event outside the five kinds that toChatMessageType maps.
     */
    val type: ChatMessageType?
        get() {
            return this.messageEvent.toChatMessageType()
        }

    /**
     * Compares only the nine constructor properties, so messages that differ only in body fields
     * such as reactions, timetoken or isDeleted are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelmeTixChatMessage) return false

        if (message != other.message) return false
        if (id != other.id) return false
        if (clientMessageId != other.clientMessageId) return false
        if (nickname != other.nickname) return false
        if (senderId != other.senderId) return false
        if (messageEvent != other.messageEvent) return false
        if (imageWidth != other.imageWidth) return false
        if (imageHeight != other.imageHeight) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    /**
     * Hashes the same nine properties as equals with multiplier 31, counting nulls as 0, so equal
     * messages get equal hashes.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (clientMessageId?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (senderId?.hashCode() ?: 0)
        result = 31 * result + messageEvent.hashCode()
        result = 31 * result + (imageWidth?.hashCode() ?: 0)
        result = 31 * result + (imageHeight?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    // Escapes text so it can be placed inside a JSON string literal
    private fun String.escapeJson(): String =
        replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t")

    @Suppress("ktlint")
    internal fun toReportMessageJson(): String {
        // Only nickname and message are escaped, and message is also trimmed; the other strings go
        // in unescaped. A null value is written as the quoted text null, and timetoken is an
        // unquoted number.
        return """{
                    "chat_room_id": "${chatRoomId}",
                    "profile_id": "$senderId",
                    "nickname": "${nickname?.escapeJson()}",
                    "message_id": "$id",
                    "message": "${message?.trim()?.escapeJson()}",
                    "pubnub_timetoken":$timetoken
                }
        """.trimIndent()
    }

    /**
     * The reduce runs only on a non-empty map, because reduce throws on an empty collection; the
     * entries are joined with newlines.
     */
    override fun toString(): String =
        "message:$message, id:$id, imageUrl:$imageUrl, clientMessageId:$clientMessageId, timestamp:$timestamp, timeStamp:$timeStamp, timetoken:$timetoken, ${
            if (profileReactionListForEmojiMap.isNotEmpty()) {
                profileReactionListForEmojiMap.map { map ->
                    "Key:${map.key},Value:${map.value}"
                }.reduce { acc, stringObj ->
                    "$acc\n$stringObj"
                }
            } else {
                ""
            }
        }"

    /**
     * Copies every constructor and body property, including the private badgeUrlImage. Nested
     * objects such as quoteMessage and the reaction maps are assigned by reference, so the copy
     * shares them with the original.
     */
    fun copy(): MelmeTixChatMessage {
        return MelmeTixChatMessage(message = message).apply {
            this@apply.message = this@MelmeTixChatMessage.message
            this@apply.imageUrl = this@MelmeTixChatMessage.imageUrl
            this@apply.imageWidth = this@MelmeTixChatMessage.imageWidth
            this@apply.imageHeight = this@MelmeTixChatMessage.imageHeight
            this@apply.quoteMessageID = this@MelmeTixChatMessage.quoteMessageID
            this@apply.quoteMessage = this@MelmeTixChatMessage.quoteMessage
            this@apply.messageEvent = this@MelmeTixChatMessage.messageEvent
            this@apply.contentFilter = this@MelmeTixChatMessage.contentFilter
            this@apply.filteredMessage = this@MelmeTixChatMessage.filteredMessage
            this@apply.messageMetadata = this@MelmeTixChatMessage.messageMetadata
            this@apply.chatRoomId = this@MelmeTixChatMessage.chatRoomId
            this@apply.clientMessageId = this@MelmeTixChatMessage.clientMessageId
            this@apply.timeStamp = this@MelmeTixChatMessage.timeStamp
            this@apply.isFromMe = this@MelmeTixChatMessage.isFromMe
            this@apply.profilePic = this@MelmeTixChatMessage.profilePic
            this@apply.nickname = this@MelmeTixChatMessage.nickname
            this@apply.senderId = this@MelmeTixChatMessage.senderId
            this@apply.customData = this@MelmeTixChatMessage.customData
            this@apply.createdAt = this@MelmeTixChatMessage.createdAt
            this@apply.timetoken = this@MelmeTixChatMessage.timetoken
            this@apply.profileReactionListForEmojiMap = this@MelmeTixChatMessage.profileReactionListForEmojiMap
            this@apply.id = this@MelmeTixChatMessage.id
            this@apply.timestamp = this@MelmeTixChatMessage.timestamp
            this@apply.badgeUrlImage = this@MelmeTixChatMessage.badgeUrlImage
            this@apply.isBlocked = this@MelmeTixChatMessage.isBlocked
            this@apply.isDeleted = this@MelmeTixChatMessage.isDeleted
            this@apply.reactions = this@MelmeTixChatMessage.reactions
        }
    }
}
