/*
 * Resumes createUser: it stores the Result as given, sets the sign bit of label, then calls
 * createUser again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CreateUserContinuation(
    private val viewModel: MakerAppViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var lastViewModel: MakerAppViewModel? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // For example, a label of 1 becomes 1 or Integer.MIN_VALUE, which is -2147483647.
        this.label = label or Integer.MIN_VALUE
        return viewModel.createUser(this)
    }
}
