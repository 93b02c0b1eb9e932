/*
 * Chat module string constants: readable error messages, snake-case keys, event names and
 * brace-delimited placeholder tokens, all compile-time constants.
 */
package com.melmetix.chat.utils

const val STICKER_PACK_REPOSITORY_NULL: String = "StickerPack repository is null"

const val CHAT_ROOM_ID_EMPTY: String = "ChatRoom Id cannot be Empty"

/**
 * Snake-case key strings, unlike the readable messages around them, so changing a value changes
 * the key itself.
 */
const val CHAT_ROOM_ID: String = "chat_room_id"

const val PAGE_SIZE: String = "page_size"

const val CHAT_REACTION_REPOSITORY_NULL: String = "Chat Reaction repository is null"

/**
 * Untyped const, inferred as String like the explicitly typed ones.
 */
const val CHAT_PROVIDER = "pubnub"

// EVENT
const val EVENT_NEW_MESSAGE: String = "new-message"

/**
 * Event values mix hyphens, underscores and a bare word with no shared pattern, so copy each one
 * literally.
 */
const val EVENT_MESSAGE_DELETED: String = "deletion"

const val EVENT_MESSAGE_CANNOT_SEND: String = "message_cannot_send"

const val EVENT_LOADING_STARTED: String = "loading-started"

const val EVENT_LOADING_COMPLETE: String = "loading-complete"

const val NO_REACTIONS_AVAILABLE: String = "No List of Reactions in Reaction Pack"

const val CHATROOM_NOT_FOUND: String = "ChatRoom Not Found"

const val CHATRROM_MESSAGE_COUNT_URL_NOTFOUND: String = "Chat Room MessageCount Url not found"

const val CHATSESSION_NOT_IDLE: String = "Chat Session not Idle"

const val MESSAGE_CANNOT_BE_EMPTY: String = "Message cannot be empty"

const val NO_ACTIVE_CHATROOM: String = "No Active Chat Room"

const val MESSAGE_NOT_FOUND: String = "Message not found"

const val NO_REACTION = "No Reaction found"

const val CUSTOM_MESSAGE_URL_IS_NULL: String = "Custom Message Url is Null"

const val CHAT_ROOM_DETAILS_NULL: String = "Chat Room Details is Null"

const val SESSION_CLOSED = "Session is closed"

const val MUTED_STATUS_URL_NOT_FOUND = "Muted Status Url Not found"

const val CHATROOM_MESSAGE_URL_NOT_FOUND = "Chat Room Message Url not found"

const val CHATROOM_NOT_TOKEN_GATED = "ChatRoom is not Token Gated."

const val TOKEN_GATING_ACCESS_URL_NOT_FOUND = "Token gating access url not found."

const val WALLET_ADDRESS_EMPTY = "Wallet Address cannot be Empty"

/**
 * Placeholder tokens include their braces, so replacing one means matching the whole token, braces
 * included.
 */
const val TEMPLATE_PROFILE_ID = "{profile_id}"

const val TEMPLATE_STATUS = "{status}"

const val TEMPLATE_INVITED_BY_ID = "{invited_by_id}"

const val TEMPLATE_WALLET_ADDRESS = "{wallet_address}"

const val ALREADY_CONNECTED_TO_CHATROOM_ERROR = "Already Connected to ChatRoom"
/**
 * A camel-case key name rather than a message.
 */
const val INTEGRATOR_USED_CHATROOM_DELEGATE_KEY = "IntegratorUsedChatRoomDelegate"
