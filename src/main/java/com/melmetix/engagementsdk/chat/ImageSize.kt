package com.melmetix.engagementsdk.chat

/** Pixel size of an image sent in a chat message. */
data class ImageSize(val height: Int, val width: Int)
