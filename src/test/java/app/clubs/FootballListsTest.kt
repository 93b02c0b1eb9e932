/*
 * Runs several football use cases and a paging source against a MockWebServer. Each test queues
 * one JSON body, then checks the request the repository built (path, query parameters) and how the
 * response was mapped. withApi owns the server and the Retrofit client. preset builds a Preset
 * that differs between tests only in its competition.
 */
package app.clubs

import app.di3.ContentAdaptersProvider
import app.page.Preset
import app.players.usecase.GetSquadInfoUseCase
import app.repositories.ClubsRepository
import app.repositories.PlayersRepository
import app.result.Result
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import config.ConnectionMode
import config.RepositoryConfig
import football.domain.classification.GetClassificationUseCase
import games.usecase.GetGamesByModuleUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Football lists through their use cases against a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FootballListsTest {
    private val config = RepositoryConfig("sub", "generic", "", "", "", "", "", "")

    /**
     * Queues exactly one response, so each test expects a single call. runBlocking runs inside
     * use, so the server shuts down only after the suspending block has finished taking its
     * requests.
     */
    private fun <T> withApi(body: String, block: suspend (MsFootballApi, MockWebServer) -> T): T =
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(body))
            val api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                .build().create(MsFootballApi::class.java)
            runBlocking { block(api, server) }
        }

    /**
     * Arguments are positional: the competition is the fifteenth, right after
     * ConnectionMode.CLIENT, and the seventh is team-1.
     */
    private fun preset(competition: String?) = Preset(
        "p", "h", emptyList(), null, emptyList(), 10, "team-1", null, "", null, emptyList(), "", "",
        ConnectionMode.CLIENT, competition, null, null, null, null, null
    )

    @Test
    fun competitionTeamsAreAskedByCompetitionOnTheSourcePath() = withApi(
        """{"total":1,"data":[{"id":"t1","name":"Rivers","gender":{"id":"female"}}]}"""
    ) { api, server ->
        val result = GetTeamsByCompetitionUseCase(ClubsRepository(config, api))("comp-9", "master")
        // The second use case argument, master, must select the msmasterfootball service in the
        // path.
        val path = server.takeRequest().requestUrl!!.encodedPath
        assertEquals("/makerapp/msmasterfootball/api/app/v1/competitions/comp-9/editions/current/teams", path)
        // The gender id female must map to mapper.Gender.FEMALE.
        assertEquals(mapper.Gender.FEMALE, (result as Result.Success).value!!.single().gender)
    }

    @Test
    fun currentEditionCarriesSeasonAndCompetition() = withApi(
        """{"id":"ed-1","name":"2026","season":{"id":"s26","name":"2025/26"},"competition":{"id":"c1","name":"League","main":true}}"""
    ) { api, _ ->
        val edition = (GetCompetitionEditionsCarouselUseCase(ClubsRepository(config, api))(preset("c1")) as Result.Success).value!!
        assertEquals("ed-1", edition.id)
        assertEquals("2025/26", edition.season.name)
        assertTrue(edition.competition.main)
    }

    @Test
    fun skeletonKeepsRoundsAndCurrentGameweek() = withApi(
        """{"edition":{"id":"ed-1"},"rounds":[{"id":"r1","gameweeks":[{"id":"g2","week":2},{"id":"g1","week":1}]}],"currentGameweek":{"id":"g2","week":2}}"""
    ) { api, _ ->
        val meta = app.page.MetadataCollection("m", "client", "", "", "c1", app.page.ExtraMetadata(""))
        val skeleton = (GetCompetitionSkeletonUseCase(ClubsRepository(config, api))(listOf(meta)) as Result.Success).value!!
        // Gameweeks keep the order they were sent in, g2 before g1, rather than being sorted by
        // week.
        assertEquals(listOf("g2", "g1"), skeleton.rounds.single().gameweeks.map { it.id })
        assertEquals(2, skeleton.currentGameweek.week)
    }

    @Test
    fun emptyStandingsAreAFailure() = withApi("""{"total":0,"data":[]}""") { api, _ ->
        val result = GetClassificationUseCase(PlayersRepository(config, api))(ConnectionMode.CLIENT, "ed-1")
        assertTrue(result is Result.Failure)
    }

    @Test
    fun squadCountsTheMembersSentAndTellsTheirKind() = withApi(
        """{"data":[{"id":"p1","shirtNumber":9,"role":{"id":"player"}},{"id":"c1","role":{"id":"coaching_staff"}}]}"""
    ) { api, server ->
        val squad = (GetSquadInfoUseCase(PlayersRepository(config, api))("client", "+shirtNumber", "team-1") as Result.Success).value!!
        assertEquals("+shirtNumber", server.takeRequest().requestUrl!!.queryParameter("sort"))
        // The body has no total field, so the expected total of 2 is the count of the two entries
        // sent.
        assertEquals(2, squad.total)
        // Role ids player and coaching_staff map to their PlayerType values in the order sent.
        assertEquals(listOf(app.squad.PlayerType.PLAYER, app.squad.PlayerType.COACHING_STAFF), squad.data.map { it.playerType })
    }

    @Test
    fun moduleGamesAreSplitIntoLiveRecentAndUpcoming() = withApi(
        """{"current":[{"id":"g1"}],"previous":[{"id":"g0"},{"id":"g-1"}],"next":[]}"""
    ) { api, _ ->
        val info = (GetGamesByModuleUseCase(PlayersRepository(config, api))(preset(null), "3") as Result.Success).value!!
        // current feeds live and previous feeds recent. The total of 3 is 1 live plus 2 recent
        // plus 0 upcoming.
        assertEquals(1, info.live.size)
        assertEquals(2, info.recent.size)
        assertEquals(3, info.total)
    }

    @Test
    fun teamCalendarPagesTheTeamsGames() = withApi("""{"total":1,"data":[{"id":"g1"}]}""") { api, server ->
        val games = app.repositories.ClubsSourceFactory(PlayersRepository(config, api), "team-1")().fetchItems(2)
        val url = server.takeRequest().requestUrl!!
        assertEquals("/makerapp/msfootball/api/app/v2/teams/team-1/games", url.encodedPath)
        assertEquals("2", url.queryParameter("page[number]"))
        assertEquals("g1", games.single().id)
    }
}
