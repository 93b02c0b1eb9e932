/*
 * Resumes getSavedExternalEntities: it keeps the resumed Result, sets the sign bit of label, and
 * calls that method again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppScaffoldViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SavedExternalEntitiesContinuation(
    private val viewModel: MakerAppScaffoldViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // For example, a label of 0 becomes Integer.MIN_VALUE.
        this.label = label or Integer.MIN_VALUE
        return viewModel.getSavedExternalEntities(this)
    }
}
