/*
 * Resumes getExternalIdentities: it keeps the resumed Result unchanged, sets the sign bit of
 * label, and calls getExternalIdentities again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetExternalIdentitiesContinuation(
    private val viewModel: MakerAppViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var lastViewModel: MakerAppViewModel? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // A label of 2, for example, becomes 2 or Integer.MIN_VALUE, which is -2147483646.
        this.label = label or Integer.MIN_VALUE
        return viewModel.getExternalIdentities(this)
    }
}
