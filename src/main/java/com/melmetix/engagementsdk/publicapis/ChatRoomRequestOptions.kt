package com.melmetix.engagementsdk.publicapis

import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination

/** Which page of a chat room's members to load, optionally only those with the given profile ids. */
data class ChatRoomRequestOptions(
    val chatRoomId: String,
    val melmeTixPagination: MelmeTixPagination = MelmeTixPagination.FIRST,
    val profileIds: List<String>? = null,
)
