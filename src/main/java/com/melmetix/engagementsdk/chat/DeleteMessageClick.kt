/*
 * Handles a click on a chat message: when the message is the user's own and deletion is enabled,
 * it either hands the message to a delete interceptor or deletes it by id.
 */
package com.melmetix.engagementsdk.chat

import android.view.View
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.launch

internal class DeleteMessageClick(
    private val isOwnMessage: Boolean,
    private val adapter: ChatRecyclerAdapter,
    private val holder: ChatRecyclerAdapter.ViewHolder,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Both checks must pass; if either fails, the click only logs an error and changes
        // nothing.
        if (!isOwnMessage || !adapter.enableDeleteMessage) {
            log(ChatRecyclerAdapter.ViewHolder::class.java, LogLevel.Error) {
                "Message is not own message or message deletion is disabled"
            }
            return
        }
        holder.hideFloatingUI()
        if (adapter.deleteDialogInterceptor != null) {
            adapter.uiScope.launch {
                holder.hideFloatingUI()
            }
            adapter.deleteDialogInterceptor!!.dialogToShow(holder.message!!)
        } else {
            val id = holder.message?.id
            // A null message or id skips deletion and logs an error instead.
            id?.let(adapter.deleteOwnMessage) ?: log(ChatRecyclerAdapter.ViewHolder::class.java, LogLevel.Error) {
                "Message id is null, cannot delete message"
            }
        }
    }
}
