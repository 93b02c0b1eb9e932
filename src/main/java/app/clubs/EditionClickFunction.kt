package app.clubs

import app.repositories.ErrorResult
import com.weldaria.maker.football.ui.listclubs.ClubsEditionsResultHandler

/**
 * Adapts the handler to a plain (ErrorResult) -> Unit, passing errors through unchanged.
 */
class EditionClickFunction(
    private val onClick: ClubsEditionsResultHandler
) : (ErrorResult) -> Unit {
    override fun invoke(error: ErrorResult) {
        onClick(error)
    }
}
