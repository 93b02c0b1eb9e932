package galvalix

import app.repositories.ErrorResult
import com.weldaria.maker.ui.fenlavel.ui.PresetErrorHandler

/**
 * Adapts a PresetErrorHandler to a plain (ErrorResult) -> Unit function.
 */
class ItemClickListener(private val callback: PresetErrorHandler) : (ErrorResult) -> Unit {
    override fun invoke(errorResult: ErrorResult) {
        // Passes each result through unchanged.
        callback.invoke(errorResult)
    }
}
