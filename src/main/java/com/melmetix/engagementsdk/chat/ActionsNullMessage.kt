/*
 * Lazily yields the log text stating that actions are null.
 */
package com.melmetix.engagementsdk.chat

object ActionsNullMessage : () -> Any {
    override fun invoke() = "actions are null"
}
