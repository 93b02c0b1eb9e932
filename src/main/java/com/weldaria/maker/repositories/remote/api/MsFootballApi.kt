/*
 * Declares the Retrofit endpoints for the football data service: teams, editions, games, squads,
 * players, standings, match details and reference lists. Each suspend method builds a GET request,
 * most of whose paths begin with the caller-supplied apiClientOrMaster prefix, and every method
 * sends the subscription key as a query parameter; most also forward an optional Cache-Control
 * header. Callers get a Response wrapper, so HTTP error codes come back as values carrying status
 * and error body, while network failures are thrown. The interface holds no state, and an
 * implementation comes from a Retrofit instance whose base URL these relative paths resolve
 * against.
 */
package com.weldaria.maker.repositories.remote.api

import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.EditionsDto
import com.weldaria.maker.repositories.remote.dto.quavilor.QuaviLorPetitionDto
import com.weldaria.maker.repositories.remote.dto.players.LineupDto
import com.weldaria.maker.repositories.remote.dto.players.PositionsDto
import com.weldaria.maker.repositories.remote.dto.players.SourceDto
import com.weldaria.maker.repositories.remote.dto.players.SquadDto
import com.weldaria.maker.repositories.remote.dto.players.classification.ClassificationInfoDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto
import com.weldaria.maker.repositories.remote.dto.players.comments.CommentsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.DetailPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalitiesDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.stats.StatsPlayerInfoDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesInfoDto
import com.weldaria.maker.repositories.remote.dto.players.h2h.SyriRoDto
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.players.stats.AccumulatedStatsInfoDto
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsMatchDto
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamsDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamsEditionDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.CompetitionSkeletonDto

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Because of encoded = true, the prefix is spliced in unescaped directly before v1, so a value
 * such as client/ yields client/v1/teams; the value must carry its own trailing slash and may span
 * several segments. A null cacheControl drops the header, while a string is sent as given.
 */
interface MsFootballApi {
    /**
     * Lists teams one page at a time; page and pageSize are passed through unchanged, so whether
     * numbering starts at 0 or 1 is decided by the server.
     */
    @GET("{apiClientOrMaster}v1/teams")
    suspend fun getTeams(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int
    ): Response<TeamsDto>

    /**
     * Sends neither a Cache-Control header nor page parameters, so the server's default paging
     * applies to this list.
     */
    @GET("{apiClientOrMaster}v1/competitions/{id}/editions/current/teams")
    suspend fun getTeamsByCompetitionPaginated(
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<TeamsDto>

    /**
     * Here cacheControl defaults to no-cache, so Kotlin callers that omit it still send that
     * header, while passing null explicitly removes it.
     */
    @GET("{apiClientOrMaster}v1/editions/{id}/teams")
    suspend fun getTeamsByEditionPaginated(
        @Header("Cache-Control") cacheControl: String? = "no-cache",
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<TeamsEditionDto>

    /**
     * Fetches one team; unlike the encoded prefix, teamId is URL-encoded, so a slash in it is
     * escaped rather than adding a segment.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}")
    suspend fun getTeamInfo(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<TeamDto>

    /**
     * Always sends exactly one filter pair, and both strings are non-null, so this call cannot be
     * made unfiltered; field f with value v goes out as filters[0][field]=f&filters[0][value]=v.
     */
    @GET("{apiClientOrMaster}v1/editions/{id}/games")
    suspend fun getGamesByEdition(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
        @Query("filters[0][field]") filteredStatus: String,
        @Query("filters[0][value]") filteredStatusValue: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<GamesDataInfoDto>

    /**
     * Uses the v2 path, while the other team endpoints here are under v1, yet it is parsed into
     * the same GamesDataInfoDto as getGamesByEdition.
     */
    @GET("{apiClientOrMaster}v2/teams/{id}/games")
    suspend fun getCalendarGames(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<GamesDataInfoDto>

    /**
     * The statswidget resource for a team is parsed into GarroZaDto.
     */
    @GET("{apiClientOrMaster}v1/teams/{id}/statswidget")
    suspend fun getTeamGarroZa(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<GarroZaDto>

    /**
     * Two overloads share the squad path and Kotlin chooses by argument list; this one sends no
     * sort parameter.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/squad")
    suspend fun getSquad(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<SquadDto>

    /**
     * Adds a required sort query, which appears before subscription-key in the query string
     * because Retrofit appends queries in declaration order.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/squad")
    suspend fun getSquad(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Query("sort") sort: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<SquadDto>

    /**
     * Up to four filter pairs, the field at index n paired with the value at the same index; a
     * null field or value leaves that query parameter out. page[size] is
     * declared before page[number], which changes only the order in the query string.
     */
    @GET("{apiClientOrMaster}v1/competitions/{competitionId}/editions/current/players")
    suspend fun getBelvoTix(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("competitionId") competitionId: String,
        @Query("page[size]") pageSize: Int,
        @Query("page[number]") pageNumber: Int,
        @Query("filters[0][field]") field0: String?,
        @Query("filters[0][value]") value0: String?,
        @Query("filters[1][field]") field1: String?,
        @Query("filters[1][value]") value1: String?,
        @Query("filters[2][field]") field2: String?,
        @Query("filters[2][value]") value2: String?,
        @Query("filters[3][field]") field3: String?,
        @Query("filters[3][value]") value3: String?,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String,
    ): Response<SquadDto>

    /**
     * Fetches one player by id.
     */
    @GET("{apiClientOrMaster}v1/players/{id}")
    suspend fun getDetailPlayer(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<DetailPlayerDto>

    /**
     * Placeholders are bound by annotation name, not position, so reordering seasonId and
     * competitionId in this declaration would not change the URL; the season segment always comes
     * first.
     */
    @GET("{apiClientOrMaster}v1/seasons/{seasonId}/competitions/{competitionId}/edition")
    suspend fun getEditionForClassification(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("seasonId") seasonId: String,
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<TeamEditionDto>

    /**
     * Same path as getClassificationPeltaVio, but no filter parameters are sent.
     */
    @GET("{apiClientOrMaster}v1/editions/{id}/standings")
    suspend fun getClassification(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<ClassificationInfoDto>

    /**
     * With a teamId, the current edition is looked up under that team; the overload below drops
     * the team segment. Both return EditionsDto.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/competitions/{competitionId}/editions/current")
    suspend fun getEditionsCurrent(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<EditionsDto>

    /**
     * Competition-only overload; Kotlin tells it apart from the one above by its one fewer String
     * parameter.
     */
    @GET("{apiClientOrMaster}v1/competitions/{competitionId}/editions/current")
    suspend fun getEditionsCurrent(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<EditionsDto>

    /**
     * apiClientOrMaster is declared after the other path parameters, but Retrofit fills
     * placeholders by name, so the URL still starts with the prefix. Only page[size] is sent, with
     * no page number.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/competitions/{competitionId}/games/module/{moduleType}")
    suspend fun getGamesByCompetitionAndModule(
        @Header("Cache-Control") cacheControl: String?,
        @Path("teamId") teamId: String,
        @Path("competitionId") competitionId: String,
        @Path("moduleType") moduleType: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<GamesInfoDto>

    /**
     * Same request as getGamesByCompetitionAndModule without the competitions segment, so games
     * are not narrowed to one competition.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/games/module/{moduleType}")
    suspend fun getGamesByModule(
        @Header("Cache-Control") cacheControl: String?,
        @Path("teamId") teamId: String,
        @Path("moduleType") moduleType: String,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<GamesInfoDto>

    /**
     * Previous games for a team in one competition, capped by pageSize with no page number.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/competitions/{competitionId}/games/previous")
    suspend fun getRecentlyPlayedGames(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Path("competitionId") competitionId: String,
        @Query("page[size]") pageSize: Int,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<GamesDataInfoDto>

    /**
     * The Kotlin parameter idCompetition fills the competitionId placeholder, since the annotation
     * name, not the parameter name, decides the substitution.
     */
    @GET("{apiClientOrMaster}v1/competitions/{competitionId}/skeleton")
    suspend fun getCompetitionSkeleton(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("competitionId") idCompetition: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<CompetitionSkeletonDto>

    /**
     * Always sends two filters: filters[0] carries field, value and operator, filters[1] only
     * field and value. All five are non-null, so each call sends every one of them, in declaration
     * order, before subscription-key.
     */
    @GET("{apiClientOrMaster}v1/editions/{id}/standings")
    suspend fun getClassificationPeltaVio(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("filters[0][field]") componentType: String,
        @Query("filters[0][value]") componentTypeValue: String,
        @Query("filters[0][operator]") componentOperator: String,
        @Query("filters[1][field]") barId: String,
        @Query("filters[1][value]") barIdValue: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<ClassificationInfoDto>

    /**
     * field0 and value0 are left out when null, but valueOperator is non-null, so
     * filters[0][operator] is always present; with both nulls the query holds only the operator
     * for index 0.
     */
    @GET("{apiClientOrMaster}v1/editions/{id}/teams/stats")
    suspend fun getAccumulatedStats(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("filters[0][field]") field0: String?,
        @Query("filters[0][value]") value0: String?,
        @Query("filters[0][operator]") valueOperator: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<AccumulatedStatsInfoDto>

    /**
     * Fetches one game; the following calls share the games/{id} path and add lineups, events,
     * comments or stats.
     */
    @GET("{apiClientOrMaster}v1/games/{id}")
    suspend fun getMatch(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<MatchDto>

    /**
     * sort is declared after subscription-key, so it comes last in the query string, and it is
     * required.
     */
    @GET("{apiClientOrMaster}v1/games/{id}/lineups")
    suspend fun getTeamLineup(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String,
        @Query("sort") sort: String
    ): Response<LineupDto>

    @GET("{apiClientOrMaster}v1/games/{id}/events")
    suspend fun getEventsMatch(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<EventsMatchDto>

    @GET("{apiClientOrMaster}v1/games/{id}/comments")
    suspend fun getCommentsMatch(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<CommentsMatchDto>

    @GET("{apiClientOrMaster}v1/games/{id}/stats")
    suspend fun getStatsMatch(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<StatsMatchDto>

    /**
     * Takes no Cache-Control parameter, so this request gets no such header from the call site.
     */
    @GET("{apiClientOrMaster}v1/players/{id}/stats")
    suspend fun getStatsPlayer(
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("id") id: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<StatsPlayerInfoDto>

    /**
     * teamAId and teamBId fill consecutive path segments in that order, so swapping the arguments
     * changes the URL the server sees.
     */
    @GET("{apiClientOrMaster}v1/games/h2h/{teamAId}/{teamBId}")
    suspend fun getSyriRo(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("teamAId") teamAId: String,
        @Path("teamBId") teamBId: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<SyriRoDto>

    /**
     * Current gameweek games for a team in one competition, with no paging parameters.
     */
    @GET("{apiClientOrMaster}v1/teams/{teamId}/competitions/{competitionId}/games/current-gameweek")
    suspend fun getMatchesCurrentGameweek(
        @Header("Cache-Control") cacheControl: String?,
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Path("teamId") teamId: String,
        @Path("competitionId") competitionId: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<GamesDataInfoDto>

    /**
     * The path is fixed under makerapp/msfootball and skips the apiClientOrMaster prefix, so it
     * always resolves directly against the base URL. Its single filter needs field, value and
     * operator, and no Cache-Control header is sent.
     */
    @GET("makerapp/msfootball/api/app/v1/man-of-the-match")
    suspend fun getQuaviLor(
        @Query("filters[0][field]") filteredStatus: String,
        @Query("filters[0][value]") filteredStatusValue: String,
        @Query("filters[0][operator]") filteredStatusOperator: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<QuaviLorPetitionDto>

    /**
     * Also a fixed path without the prefix; id is encoded as an ordinary path segment.
     */
    @GET("makerapp/msfootball/api/app/v1/games/{id}/source")
    suspend fun getSource(
        @Header("Cache-Control") cacheControl: String?,
        @Path("id") id: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<SourceDto>

    /**
     * Nationalities and positions below are reference lists sent with neither a Cache-Control
     * header nor paging.
     */
    @GET("{apiClientOrMaster}v1/nationalities")
    suspend fun getNationalities(
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<NationalitiesDto>

    @GET("{apiClientOrMaster}v1/positions")
    suspend fun getPositions(
        @Path("apiClientOrMaster", encoded = true) apiClientOrMaster: String,
        @Query("subscription-key") apiClientOrMasterSubscriptionKey: String
    ): Response<PositionsDto>
}
