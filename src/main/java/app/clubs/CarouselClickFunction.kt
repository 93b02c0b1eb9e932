/*
 * Wraps a ClubsCarouselResultHandler as a plain (ErrorResult) -> Unit function and passes each
 * error to it unchanged.
 */
package app.clubs

import app.repositories.ErrorResult
import com.weldaria.maker.football.ui.clubscarousel.ClubsCarouselResultHandler

class CarouselClickFunction(
    private val onClick: ClubsCarouselResultHandler
) : (ErrorResult) -> Unit {

    override fun invoke(error: ErrorResult) {
        onClick(error)
    }
}
