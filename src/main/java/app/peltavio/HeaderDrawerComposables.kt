/*
 * Composable lambdas for a match detail header: a back arrow icon, a TV button showing an icon and
 * a broadcaster label, and a preview that builds one finished Match from fixed sample objects and
 * renders HeaderDrawer with it. The icon and text colours are read from
 * DetailMatchColorsKey.current while composing. These lambdas must therefore run inside a
 * composition that provides that value with non-null colours. Because they are values rather than
 * functions, callers pass them straight in as slot content.
 */
package app.peltavio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.classification.Gameweek
import competition.Edition
import competition.Competition
import competition.MatchInfo
import competition.Season
import app.match.theme.DetailMatchColorsKey
import app.model.Image
import app.model.ImageMetadata
import app.data.model.Match
import app.data.model.TeamMatch
import app.squad.Venue
import app.teams.Group
import com.weldaria.maker.football.R

/**
 * Groups the lambdas as properties of one object. Each lambda is created once, when the object is
 * first used, and every call site then shares that instance.
 */
object HeaderDrawerComposables {

    /**
     * The tint uses buttonBackColor with !!, so composing this throws a NullPointerException when
     * the current colour set leaves that colour null. The same rule applies to the two TV colours
     * below.
     */
    val backIconContent : @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back",
            tint = DetailMatchColorsKey.current.buttonBackColor!!
        )
    }

    /**
     * The receiver is RowScope, so this content can only be placed where a row scope is given,
     * such as the content slot of a button. The icon comes first, with 12 dp of padding on its
     * end, and the label follows it on the same line. The label text is fixed here rather than
     * read from the match's broadcasters.
     */
    val tvButtonContent : @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_tv),
            contentDescription = "tv",
            modifier = Modifier.padding(end = 12.dp),
            tint = DetailMatchColorsKey.current.showTvIconTintColor!!
        )

        Text(
            text = "Movistar Plus",
            color = DetailMatchColorsKey.current.showTvTextColor!!
        )
    }

    /**
     * Preview of HeaderDrawer with one fixed finished match: status "FullTime", home 2 and away 1,
     * both sides in a 442 formation, and each team's last five results given as W, D or L letters.
     * The group, shield images and hero image fields are empty strings, so the bi-colour background
     * is drawn. Both callbacks do nothing, and the back icon is shown.
     */
    val previewContent : @Composable () -> Unit = {

        val mockSeason = Season(
            id = "c11d1429-f5e4-4b6e-ba5b-8f163a0f4088",
            name = "Temporada 2022\\/2023"
        )

        val mockCompetition = Competition(
            id = "3120efc7-f7c8-4e74-b034-b5b4d843ea75",
            name = "Second League",
            main = true,
            enabledLayout = true,
            source = "master"
        )

        val mockEdition = Edition(
            id = "33bf067f-a6c9-40c9-96b7-a79ef60dc184",
            name = "Second League Season 2022\\/2023"
        )

        val mockGameweek = Gameweek(id = "6e5da324-73a1-4b37-9db6-a5a0c025bd72", name = "Jornada 2", shortName = "J2", week = 2)

        val mockGroup = Group(id = "", name = "", letter = "")

        val mockVenue = Venue(id = "a25038fa-28d9-4c88-bed4-58776713584f", name = "El Toralín")

        val mockShield = Image(id = "", identifierProcessed = "", alt = "", url = "", thumbnail = ImageMetadata(large = "", small = ""))

        val mockHome = TeamMatch(
            id = "e8730853-9807-481d-82f8-46043cd34ef0", teamMaster = "", name = "Sociedad Deportiva Ponferradina SAD",
            shortName = "SD Ponferradina", nickname = "PON", displayName = "SD Ponferradina", slug = "sd-ponferradina-158",
            image = mockShield, shield = "", shieldUrl = "", streakGame = listOf("D", "L", "D", "W", "L"), ownTeam = true,
            webPageUrl = "", facebookUrl = "", twitterUrl = "", instagramUrl = ""
        )

        val mockAway = mockHome.copy(
            id = "adc7f05c-ac57-4bb4-9d3c-c4b7193bb894", name = "UD Ibiza", shortName = "UD Ibiza", nickname = "IBI",
            displayName = "UD Ibiza", slug = "ud-ibiza-1615", streakGame = listOf("D", "W", "L", "W", "W"), ownTeam = false
        )

        val mockPeriod = MatchInfo(id = "a02806f5-d93c-44ce-a315-ee81bfa71441", name = "Partido finalizado", shortName = "", type = "FullTime")

        val mockMatch = Match(
            id = "f1387fc8-f007-4491-a18a-eac047676a7f",
            slug = "temporada-2022-2023-second-league-2-sd-ponferradina-vs-ud-ibiza",
            season = mockSeason,
            competition = mockCompetition,
            edition = mockEdition,
            gameweek = mockGameweek,
            group = mockGroup,
            venue = mockVenue,
            homeTeam = mockHome,
            awayTeam = mockAway,
            winnerTeam = mockHome,
            homeScore = 2,
            awayScore = 1,
            homeFormation = "442",
            awayFormation = "442",
            period = mockPeriod,
            enabledLayout = true,
            date = "2023-10-31",
            time = "17:30",
            referees = listOf(),
            broadcasters = listOf(),
            name = "SD Ponferradina - UD Ibiza",
            shortName = "PON - IBI",
            attendance = "",
            homeScorers = null,
            awayScorers = null
        )

        HeaderDrawer(
            match = mockMatch,
            imageHeroFootball = mockShield,
            showBackIcon = true,
            modifier = Modifier,
            onBack = {},
            onMatchClick = {}
        )
    }
}
