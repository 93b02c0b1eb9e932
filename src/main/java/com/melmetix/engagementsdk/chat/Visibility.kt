package com.melmetix.engagementsdk.chat

/** Who may see and join a chat room (the names are the server's values). */
@Suppress("EnumEntryName")
enum class Visibility { members, everyone }
