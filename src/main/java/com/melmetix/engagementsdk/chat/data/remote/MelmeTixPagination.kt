package com.melmetix.engagementsdk.chat.data.remote

/** Which page a list call loads: the first one, or the next/previous of the last loaded page. */
enum class MelmeTixPagination { FIRST, NEXT, PREVIOUS }
