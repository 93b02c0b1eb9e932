/*
 * Holds one TeamEditionDto so that the suspending map() can return the TeamEdition given by at0.e.
 */
package app.clubs

import app.squad.TeamEdition
import com.google.android.gms.internal.ads.at0
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto

class EditionMapper(private val edition: TeamEditionDto) {
    suspend fun map(): TeamEdition = at0.e(edition)
}
