package galvalix

import app.repositories.ErrorResult

/**
 * Wraps the fan directory's error callback for the paging source.
 */
class ItemClickListener(private val callback: (ErrorResult) -> Unit) : (ErrorResult) -> Unit {
    override fun invoke(errorResult: ErrorResult) {
        // Passes each result through unchanged.
        callback.invoke(errorResult)
    }
}
