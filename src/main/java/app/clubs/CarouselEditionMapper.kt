/*
 * Wraps one TeamEditionDto so that the suspending map() can return a TeamEdition built by at0.e.
 */
package app.clubs

import app.squad.TeamEdition
import com.google.android.gms.internal.ads.at0
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto

class CarouselEditionMapper(private val edition: TeamEditionDto) {
    suspend fun map(): TeamEdition = at0.e(edition)
}
