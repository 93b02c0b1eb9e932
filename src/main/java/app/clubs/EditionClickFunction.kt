/*
 * Adapts any (ErrorResult) -> Unit callback into this class and forwards every error unchanged.
 */
package app.clubs

import app.repositories.ErrorResult

class EditionClickFunction(
    private val onClick: (ErrorResult) -> Unit
) : (ErrorResult) -> Unit {
    override fun invoke(error: ErrorResult) {
        onClick(error)
    }
}
