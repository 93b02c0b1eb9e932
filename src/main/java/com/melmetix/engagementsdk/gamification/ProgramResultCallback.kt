/*
 * Bridges a two-argument callback into a suspended coroutine. A non-null ProgramModel resumes it
 * normally, and a non-null error message resumes it with a plain Exception carrying that message.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.core.data.models.ProgramModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ProgramResultCallback(private val cont: Continuation<ProgramModel>) {
    operator fun invoke(programModel: ProgramModel?, errorMessage: String?) {
        programModel?.let {
            cont.resume(it)
        }
        errorMessage?.let {
            cont.resumeWithException(Exception(it))
        }
    }
}
