/*
 * Fetches football data (squads, matches, stats, classifications, lineups, games and reference
 * lists) from a remote API and returns the decoded response bodies. Most methods turn a mode
 * string into a subscription key with resolveSource and an API path with getApiPath. A mode equal
 * to the master type selects the generic key and the master path. Any other mode selects
 * subscriptionKey() and the default path. Each fetch returns the body when the response is
 * successful and non-null, and otherwise throws HttpException built from the response.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.EditionsDto
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.dto.quavilor.QuaviLorPetitionDto
import com.weldaria.maker.repositories.remote.dto.players.LineupDto
import com.weldaria.maker.repositories.remote.dto.players.PositionDto
import com.weldaria.maker.repositories.remote.dto.players.SourceDto
import com.weldaria.maker.repositories.remote.dto.players.SquadDto
import com.weldaria.maker.repositories.remote.dto.players.classification.ClassificationInfoDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto
import com.weldaria.maker.repositories.remote.dto.players.comments.CommentsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.DetailPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalityDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.stats.StatsPlayerInfoDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesInfoDto
import com.weldaria.maker.repositories.remote.dto.players.h2h.SyriRoDto
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.players.stats.AccumulatedStatsInfoDto
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsMatchDto
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamsDto
import base.BaseRepository
import config.ConnectionMode
import config.RepositoryConfig
import exceptions.EmptyClassificationException
import retrofit2.HttpException

/**
 * The config goes to BaseRepository, and resolveSource reads it back through a cast to
 * RepositoryConfig to get the generic key.
 */
class PlayersRepository(
    config: RepositoryConfig,
    val api: MsFootballApi,
) : BaseRepository(config) {

    /**
     * Uses the default path and subscriptionKey() on every call, so it cannot reach master-mode
     * data; use getSquadBySource for that.
     */
    suspend fun getSquad(squadId: String): SquadDto {
        val response = api.getSquad(
            "no-cache",
            "makerapp/msfootball/api/app/",
            squadId,
            subscriptionKey()
        )
        // A successful status with a null body does not return here and falls through to the
        // throw. The caller then gets HttpException even for a 2xx response.
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    suspend fun getSquadBySource(modeId: String, squadId: String, seasonId: String): SquadDto {
        // Key and path come from the same modeId, so they always match. For example, the master
        // type gives the generic key with the msmasterfootball path, while "client" gives
        // subscriptionKey() with the msfootball path.
        val sourceId = resolveSource(modeId)
        val apiPath = getApiPath(modeId)
        // This overload receives seasonId before squadId, which is the reverse of this method's
        // own parameter order.
        val response = api.getSquad(
            "no-cache",
            apiPath,
            seasonId,
            squadId,
            sourceId
        )
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    suspend fun getStatsMatch(matchId: String, sourceId: String): StatsMatchDto {
        // The sourceId parameter is used only as a mode string. It changes the result only when it
        // equals the master type.
        val defaultKey = resolveSource(sourceId)
        val apiPath = getApiPath(sourceId)
        val response = api.getStatsMatch(
            "no-cache",
            apiPath,
            matchId,
            defaultKey,
        )
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    suspend fun getStatsPlayerBySource(modeId: String, playerId: String): StatsPlayerInfoDto {
        val sourceId = resolveSource(modeId)
        val apiPath = getApiPath(modeId)
        // Unlike most calls here, no cache-control value is passed.
        val response = api.getStatsPlayer(
            apiPath,
            playerId,
            sourceId
        )
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    // Master mode uses the generic subscription key, any other mode the default one.
    fun resolveSource(modeId: String): String =
        if (modeId == ConnectionMode.MASTER.getType()) {
            (config as RepositoryConfig).genericSubscriptionKey
        } else {
            // The comparison is an exact string match, so a mode that differs from the master type
            // only in letter case falls into this branch.
            subscriptionKey()
        }

    suspend fun getTeamLineUp(
        teamId: String,
        sourceId: String,
    ): LineupDto {
        val defaultKey = resolveSource(sourceId)
        val apiPath = getApiPath(sourceId)
        // The field string is a fixed literal sent unchanged on every call. Callers cannot change
        // it through this method.
        val response = api.getTeamLineup(
            "no-cache",
            apiPath,
            teamId,
            defaultKey,
            "-starting,formationPlaceSecondary,shirtNumber"
        )
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    suspend fun getTeamGarroZa(teamId: String, sourceId: String): GarroZaDto {
        val defaultKey = resolveSource(sourceId)
        val apiPath = getApiPath(sourceId)

        val response = api.getTeamGarroZa(
            "no-cache",
            apiPath,
            teamId,
            defaultKey,
        )

        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }


    /**
     * One page of teams: page is the page number, limit the page size.
     */
    suspend fun getTeams(page: Int, limit: Int): TeamsDto {
        // The key and path ignore the mode entirely. page and limit are forwarded without checks,
        // so zero or negative values go to the API as given.
        val defaultKey = subscriptionKey()
        val response = api.getTeams(
            "no-cache",
            "makerapp/msfootball/api/app/",
            defaultKey,
            page,
            limit
        )
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    suspend fun getAccumulatedStats(
        sourceId: String,
        seasonId: String,
        teamId: String,
    ): AccumulatedStatsInfoDto {
        val defaultKey = resolveSource(sourceId)
        val apiPath = getApiPath(sourceId)
        // The literals "team" and "in" are sent together with teamId.
        // getClassificationPeltaVioBySource sends the same group.
        val response = api.getAccumulatedStats(
            "no-cache",
            apiPath,
            seasonId,
            "team",
            teamId,
            "in",
            defaultKey,
        )
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    suspend fun getClassificationBySource(
        sourceId: String,
        seasonId: String,
        ): ClassificationInfoDto {
        val defaultKey = resolveSource(sourceId)
        val apiPath = getApiPath(sourceId)
        val response = api.getClassification(
            "no-cache",
            apiPath,
            seasonId,
            defaultKey,
        )
        if (response.isSuccessful())
            // Three outcomes are possible. A null data list returns the dto with null data, an
            // empty list throws EmptyClassificationException, and a non-empty list returns the
            // dto. Callers must handle the empty case separately from HTTP failures.
            response.body()?.let { dto ->
                if (dto.data?.isEmpty() == true) {
                    throw EmptyClassificationException("Classification is empty")
                }
                return dto
            }

        throw HttpException(response)
    }

    suspend fun getClassificationPeltaVioBySource(
        sourceId: String,
        seasonId: String,
        teamId: String,
        matchDayId: String,
    ): ClassificationInfoDto {
        val defaultKey = resolveSource(sourceId)
        val apiPath = getApiPath(sourceId)
        // This request adds the "gameweek" literal paired with matchDayId to the team filter
        // group, so results are limited to one matchday.
        val response = api.getClassificationPeltaVio(
            "no-cache",
            apiPath,
            seasonId,
            "team",
            teamId,
            "in",
            "gameweek",
            matchDayId,
            defaultKey,
        )
        if (response.isSuccessful())
            // The emptiness rule is the same as in getClassificationBySource. Only the exception
            // message differs, which lets callers tell the two sources apart.
            response.body()?.let { dto ->
                if (dto.data?.isEmpty() == true) {
                    throw EmptyClassificationException("Classification match center is empty")
                }
                return dto
            }

        throw HttpException(response)
    }

    suspend fun getCommentsMatch(gameId: String, sourceId: String): CommentsMatchDto {
        val defaultKey = resolveSource(sourceId)
        val apiPath = getApiPath(sourceId)
        val response = api.getCommentsMatch(
            "no-cache",
            apiPath,
            gameId,
            defaultKey,
        )
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    suspend fun getDetailPlayerBySource(sourceId: String, playerId: String): DetailPlayerDto {
        val defaultKey = resolveSource(sourceId)
        val apiPath = getApiPath(sourceId)
        val response = api.getDetailPlayer(
            "no-cache",
            apiPath,
            playerId,
            defaultKey,
        )
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    suspend fun getEditionsCurrent(modeId: ConnectionMode?, sourceId: String?, type: String?): EditionsDto {
        // A null modeId becomes the string "client". That string is then compared with the master
        // type like any other mode, so key and path depend on that comparison.
        val sType = modeId?.getType() ?: "client"
        val defaultKey = resolveSource(sType)
        val apiPath = getApiPath(sType)
        // orEmpty turns a null sourceId or type into an empty string, so the request is still sent
        // rather than failing locally.
        val response = api.getEditionsCurrent(
            "no-cache",
            apiPath,
            sourceId.orEmpty(),
            type.orEmpty(),
            defaultKey
        )

        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    /**
     * modeId drives both the key and the path, in the same way as getMatch.
     */
    suspend fun getEventsMatch(gameId: String, modeId: String,): EventsMatchDto {
        val defaultKey = resolveSource(modeId)
        val apiPath = getApiPath(modeId)
        val response = api.getEventsMatch(
            "no-cache",
            apiPath,
            gameId,
            defaultKey,
        )
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    suspend fun getGamesByCompetitionAndModule(
        modeId: ConnectionMode?,
        competitionId: String,
        seasonId: String,
        gameModule: String,
    ): GamesInfoDto {
        val sType = modeId?.getType() ?: "client"
        val defaultKey = resolveSource(sType)
        val apiPath = getApiPath(sType)
        // Here apiPath is passed after the identifiers, not second as in most calls. The literal 4
        // is sent on every call.
        val response = api.getGamesByCompetitionAndModule(
            "no-cache",
            competitionId,
            seasonId,
            gameModule,
            apiPath,
            4,
            defaultKey,
        )
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    suspend fun getGamesBySourceAndModule(
        modeId: ConnectionMode?,
        competitionId: String,
        gameModule: String,
    ): GamesInfoDto {
        // This uses the same null-to-"client" fallback as getGamesByCompetitionAndModule. It is
        // the seasonless variant and calls getGamesByModule.
        val sType = modeId?.getType() ?: "client"
        val defaultKey = resolveSource(sType)
        val apiPath = getApiPath(sType)
        val response = api.getGamesByModule(
            "no-cache",
            competitionId,
            gameModule,
            apiPath,
            4,
            defaultKey,
        )
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    suspend fun getSyriRo(sourceId: String, gameId: String, seasonId: String): SyriRoDto {
        val defaultKey = resolveSource(sourceId)
        val apiPath = getApiPath(sourceId)
        // gameId is passed before seasonId. Both key and path follow sourceId.
        val response = api.getSyriRo(
            "no-cache",
            apiPath,
            gameId,
            seasonId,
            defaultKey,
        )

        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    /**
     * No path or cache-control value is sent, and the key is always subscriptionKey(). The literal
     * field name "gameId" and the operator "in" accompany the id.
     */
    suspend fun getQuaviLor(gameId: String): QuaviLorPetitionDto {
        val defaultKey = subscriptionKey()
        val response = api.getQuaviLor(
            "gameId",
            gameId,
            "in",
            defaultKey
        )

        if (response.isSuccessful())
        response.body()?.let {
            return it
        }

        throw HttpException(response)
    }

    /**
     * Key and path both follow modeId, so a master-mode request uses the generic key on the master
     * path.
     */
    suspend fun getMatch(gameId: String, modeId: String): MatchDto {
        val defaultKey = resolveSource(modeId)
        val apiPath = getApiPath(modeId)
        val response = api.getMatch(
            "no-cache",
            apiPath,
            gameId,
            defaultKey,
        )
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    suspend fun getMatchesCurrentGameweek(
        competitionId: String,
        seasonId: String,
        modeId: String,
    ): GamesDataInfoDto {
        // The key here is always subscriptionKey(), while the path still follows modeId. In master
        // mode the master path is therefore paired with the default key, not the generic one.
        val defaultKey = subscriptionKey()
        val apiPath = getApiPath(modeId)
        val response = api.getMatchesCurrentGameweek(
            "no-cache",
            apiPath,
            competitionId,
            seasonId,
            defaultKey,
        )
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    // Master mode is served under its own API path.
    fun getApiPath(modeId: String): String =
        if (modeId == ConnectionMode.MASTER.getType()) {
            "makerapp/msmasterfootball/api/app/"
        } else {
            "makerapp/msfootball/api/app/"
        }

    suspend fun getNationalities(modeId: String): List<NationalityDto> {
        // The key is always subscriptionKey(), whatever the mode. Only the path changes with
        // modeId.
        val defaultKey = subscriptionKey()
        val apiPath = getApiPath(modeId)
        val response = api.getNationalities(
            apiPath,
            defaultKey,
        )
        if (response.isSuccessful())
            response.body()?.let {
                // A null data list is returned as an empty list. Callers therefore never receive
                // null from a successful response.
                return it.data.orEmpty()
            }

        throw HttpException(response)
    }

    suspend fun getPositions(modeId: String): List<PositionDto> {
        // This follows the same key and path rule as getNationalities.
        val defaultKey = subscriptionKey()
        val apiPath = getApiPath(modeId)
        val response = api.getPositions(
            apiPath,
            defaultKey,
        )
        if (response.isSuccessful())
            response.body()?.let {
                // Unlike getNationalities, data is returned as it is, with no orEmpty fallback.
                return it.data
            }

        throw HttpException(response)
    }

    suspend fun getRecentlyPlayedGames(
        sourceId: String,
        seasonId: String,
        teamId: String,
        limit: Int
    ): GamesDataInfoDto {
        val defaultKey = resolveSource(sourceId)
        val apiPath = getApiPath(sourceId)
        // limit is forwarded unchanged, and key and path follow sourceId as a mode string.
        val response = api.getRecentlyPlayedGames(
            "no-cache",
            apiPath,
            seasonId,
            teamId,
            limit,
            defaultKey,
        )
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }

    suspend fun getSource(modeId: String): SourceDto {
        val defaultKey = subscriptionKey()
        // modeId is sent to the API as it is. It is not turned into a path or a key here, and the
        // key is always subscriptionKey().
        val response = api.getSource("no-cache", modeId, defaultKey)
        if (response.isSuccessful())
            response.body()?.let {
                return it
            }

        throw HttpException(response)
    }
}
