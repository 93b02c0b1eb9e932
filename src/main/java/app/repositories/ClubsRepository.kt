/*
 * Wraps the football API for clubs and competitions. Each fetch derives a subscription key and a
 * path prefix from the source string, calls one endpoint, and either returns the response body or
 * throws HttpException. The MASTER source is sent to its own path with the config's generic key,
 * and every other source uses the standard path and key. createTeamsPager builds a Paging flow
 * whose factory reads msFootballApi and resolveBaseUrl back from this repository, so both must
 * stay public.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.EditionsDto
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import base.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamsDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.CompetitionSkeletonDto
import config.ConnectionMode
import config.RepositoryConfig
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException

class ClubsRepository(
    repositoryConfig: RepositoryConfig,
    val msFootballApi: MsFootballApi
) : BaseRepository(repositoryConfig) {

    companion object {
        /**
         * Scales the prefetch distance from the page size, so a page size of 10 gives (10 *
         * 1.5).toInt() = 15 items.
         */
        const val PREFETCH_MULTIPLIER = 1.5f
    }

    /**
     * Despite its name, resolveBaseUrl returns a key, which goes out as the last argument while
     * the path prefix selects the service.
     */
    suspend fun fetchCompetitionSkeleton(source: String, editionId: String): CompetitionSkeletonDto {
        val subscriptionKey = resolveBaseUrl(source)

        val response = msFootballApi.getCompetitionSkeleton(
            "no-cache",
            apiPathPrefix(source),
            editionId,
            subscriptionKey
        )

        // A successful response with a null body falls through to the throw, just like a failed
        // status.
        if (response.isSuccessful()) {
            response.body()?.let {
                return it
            }
        }

        throw HttpException(response)
    }

    suspend fun fetchEditionsCurrent(source: String, editionId: String): EditionsDto {
        val subscriptionKey = resolveBaseUrl(source)
        val response = msFootballApi.getEditionsCurrent(
            "no-cache",
            apiPathPrefix(source),
            editionId,
            subscriptionKey
        )

        if (response.isSuccessful()) {
            response.body()?.let {
                return it
            }
        }

        throw HttpException(response)
    }

    /**
     * Fetches the games of an edition for the given data source.
     */
    suspend fun fetchGamesByEditionAndSource(
        source: String,
        editionId: String,
        matchWeek: String
    ): GamesDataInfoDto {
        val subscriptionKey = resolveBaseUrl(source)
        // The fixed arguments 1, 100 and "gameweek" go out on every call, so only matchWeek
        // changes which games are selected.
        val response = msFootballApi.getGamesByEdition(
            "no-cache",
            apiPathPrefix(source),
            editionId,
            1,
            100,
            "gameweek",
            matchWeek,
            subscriptionKey
        )

        if (response.isSuccessful()) {
            response.body()?.let {
                return it
            }
        }

        throw HttpException(response)
    }

    fun apiPathPrefix(source: String): String {
        // Any source other than the MASTER type, including an unknown string, gets the msfootball
        // prefix.
        return when (source) {
            ConnectionMode.MASTER.getType() -> "makerapp/msmasterfootball/api/app/"
            else -> "makerapp/msfootball/api/app/"
        }
    }

    // Returns the subscription key to use for the given source.
    fun resolveBaseUrl(source: String): String {
        // MASTER takes the generic key from config, and all other sources use the key from
        // BaseRepository's subscriptionKey().
        return if (source == ConnectionMode.MASTER.getType()) {
            config.genericSubscriptionKey
        } else {
            subscriptionKey()
        }
    }

    suspend fun fetchTeamInfo(
        source: String,
        teamId: String
    ): TeamDto {
        val subscriptionKey = resolveBaseUrl(source)
        val response = msFootballApi.getTeamInfo(
            "no-cache",
            apiPathPrefix(source),
            teamId,
            subscriptionKey
        )

        if (response.isSuccessful()) {
            response.body()?.let {
                return it
            }
        }

        throw HttpException(response)
    }

    suspend fun fetchTeamsByCompetitionAndSource(
        source: String,
        competitionId: String
    ): TeamsDto {
        val subscriptionKey = resolveBaseUrl(source)
        // Unlike the other fetches, this call sends no "no-cache" argument.
        val response = msFootballApi.getTeamsByCompetitionPaginated(
            apiPathPrefix(source),
            competitionId,
            subscriptionKey
        )

        if (response.isSuccessful()) {
            response.body()?.let {
                return it
            }
        }

        throw HttpException(response)
    }

    fun createTeamsPager(source: String, editionId: String, onLoad: (ErrorResult) -> Unit): Flow<PagingData<TeamEditionDto>> {
        // This must match the page size that TeamsPagingFactory hands to each paging source.
        val pageSize = 10
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = (pageSize * PREFETCH_MULTIPLIER).toInt()
            ),
            pagingSourceFactory = TeamsPagingFactory(source, editionId, this, onLoad)
        ).flow
    }
}
