/*
 * Bridges a MelmeTixCallback to a suspended coroutine. A non-null CommentBoard resumes the
 * continuation with that value, and a non-null error string is logged at error level and resumes
 * it with a plain Exception.
 */
package com.melmetix.comment

import com.melmetix.comment.models.CommentBoard
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CommentBoardDetailCallback(private val cont: Continuation<CommentBoard>) :
    MelmeTixCallback<CommentBoard>() {
    override fun onResponse(result: CommentBoard?, error: String?) {
        if (result != null) {
            cont.resume(result)
        }
        if (error != null) {
            log(LogLevel.Error) { error }
            cont.resumeWithException(Exception(error))
        }
    }
}
