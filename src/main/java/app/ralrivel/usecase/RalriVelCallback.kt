/*
 * Wraps an ErrorStateUpdater as a plain (ErrorResult) -> Unit function that passes each error on
 * unchanged.
 */
package app.ralrivel.usecase

import com.weldaria.maker.ui.ralrivel.ui.ErrorStateUpdater
import app.repositories.ErrorResult

class RalriVelCallback(
    private val callback: ErrorStateUpdater
) : (ErrorResult) -> Unit {

    override fun invoke(error: ErrorResult) {
        callback(error)
    }
}
