/*
 * Feeds StatsViewModel one team-stats reply from a mock server and checks which players it picks.
 * Both repositories share one MsFootballApi. GetStatsInfoCoroutine runs to completion inside
 * runBlocking and makes the one request, built from the preset's team id. The picks are then read
 * from competitionId, selectedPlayerId and selectedTeamId.
 */
package com.weldaria.maker.football.ui.stats

import app.clubs.GetCompetitionSkeletonCarouselUseCase
import app.clubs.GetTeamInfoUseCase
import app.di3.ContentAdaptersProvider
import app.football.gamesplayed.GetRecentlyPlayedGamesUseCase
import app.garroza.GetGarroZaUseCase
import app.page.Preset
import app.repositories.ClubsRepository
import app.repositories.PlayersRepository
import app.usecases2.GetDetailPlayerUseCase
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import config.ConnectionMode
import config.RepositoryConfig
import football.domain.classification.GetClassificationUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatsLeadersTest {
    /**
     * In the reply, p2 leads goals 7 to 3 and saves 2 to none, while p1 leads assists 5 to 1.
     */
    @Test
    fun leadersAreThePlayersWithMostGoalsAssistsAndSaves() = MockWebServer().use { server ->
        server.enqueue(MockResponse().setBody("""{"playerStats":[
            {"player":{"id":"p1"},"stats":{"goals":3,"goalAssists":5}},
            {"player":{"id":"p2"},"stats":{"goals":7,"goalAssists":1,"savesMade":2}}]}"""))
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
            .build().create(MsFootballApi::class.java)
        val config = RepositoryConfig("sub", "generic", "", "", "", "", "", "")
        val players = PlayersRepository(config, api)
        val clubs = ClubsRepository(config, api)
        val model = StatsViewModel(
            GetGarroZaUseCase(players), GetRecentlyPlayedGamesUseCase(players),
            GetCompetitionSkeletonCarouselUseCase(clubs), GetClassificationUseCase(players),
            GetDetailPlayerUseCase(players), GetTeamInfoUseCase(clubs)
        )
        // team-1 is the team id that ends up in the request path checked below.
        val team = Preset(
            "p", "h", emptyList(), null, emptyList(), 10, "team-1", null, "", null, emptyList(), "", "",
            ConnectionMode.CLIENT, "c1", null, null, null, null, null
        )

        runBlocking { GetStatsInfoCoroutine(model, team).run() }

        assertEquals("/makerapp/msfootball/api/app/v1/teams/team-1/statswidget", server.takeRequest().requestUrl!!.encodedPath)
        // competitionId holds the goals leader p2, selectedPlayerId the assists leader p1 and
        // selectedTeamId the saves leader p2.
        assertEquals("p2", model.competitionId.value)
        assertEquals("p1", model.selectedPlayerId.value)
        assertEquals("p2", model.selectedTeamId.value)
    }
}
