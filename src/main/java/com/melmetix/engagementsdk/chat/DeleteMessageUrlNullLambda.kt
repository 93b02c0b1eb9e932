package com.melmetix.engagementsdk.chat

/**
 * A single shared instance that returns a fixed message string each time it is invoked.
 */
internal object DeleteMessageUrlNullLambda : Function0<Any> { override fun invoke(): Any = "Chat Room message Url is Null" }
