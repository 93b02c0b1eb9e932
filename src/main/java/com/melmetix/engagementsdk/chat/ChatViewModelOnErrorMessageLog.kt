/*
 * Joins the error and client message ID into one log line; a null part is written as "null", as
 * String?.plus does.
 */
package com.melmetix.engagementsdk.chat

internal class ChatViewModelOnErrorMessageLog(private val error: String?, private val clientMessageId: String?) :
    () -> Any? {
    override fun invoke(): Any? {
        return error + " for message with clientMessageId:" + clientMessageId
    }
}
