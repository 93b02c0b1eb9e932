package app.clubs

import androidx.paging.PagingData
import app.repositories.ClubsRepository
import app.squad.TeamEdition
import com.weldaria.maker.football.ui.clubscarousel.ClubsCarouselResultHandler
import config.ConnectionMode
import kotlinx.coroutines.flow.Flow

/**
 * Builds the paged teams of an edition for the clubs carousel.
 */
class ClubsDataSourceSelector(private val clubsRepository: ClubsRepository) {

    /**
     * Only MASTER reads the master API; any other origin, or none, reads the client one. Paging
     * errors go to onError.
     */
    fun setupPagedTeamsFlow(
        origin: ConnectionMode?,
        editionId: String,
        onError: ClubsCarouselResultHandler
    ): Flow<PagingData<TeamEdition>> {
        val source = if (origin == ConnectionMode.MASTER) ConnectionMode.MASTER.type else ConnectionMode.CLIENT.type
        return CarouselEditionFlow(clubsRepository.createTeamsPager(source, editionId, CarouselClickFunction(onError)))
    }
}
