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
import competition.Edition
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
 * Header drawer slot contents, held as lambda values so they can be passed directly to composable
 * slot parameters.
 */
object HeaderDrawerComposables {

    /**
     * The !! throws a NullPointerException if the current match colors leave buttonBackColor
     * unset, so any provider of DetailMatchColorsKey must set it.
     */
    val backIconContent : @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back",
            tint = DetailMatchColorsKey.current.buttonBackColor!!
        )
    }

    /**
     * The RowScope receiver means this can only be placed inside a Row; the 12.dp end padding
     * separates the icon from the label. Both showTvIconTintColor and showTvTextColor must be set,
     * or the !! throws.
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
     * localTeam repeats the home team's data, so the home side is also the local team. The group,
     * shield images and TV provider fields are empty strings, and the TV provider image uses
     * literal placeholder text for its fields. Both callbacks do nothing, and
     * onClickRelatedContent is null. The drawer renders with isScrolled and isSticky both true.
     */
    val previewContent : @Composable () -> Unit = {

        val mockSeason = Season(
            id = "c11d1429-f5e4-4b6e-ba5b-8f163a0f4088",
            name = "Temporada 2022\\/2023"
        )

        val mockCompetition = Competition(
            id = "3120efc7-f7c8-4e74-b034-b5b4d843ea75",
            title = "Second League",
            binaryMatch = false,
            haveCompetition = true,
            features = "master"
        )

        val mockEdition = Edition(
            id = "33bf067f-a6c9-40c9-96b7-a79ef60dc184",
            name = "Second League Season 2022\\/2023"
        )

        val mockGameweek = Gameweek(
            id = "6e5da324-73a1-4b37-9db6-a5a0c025bd72",
            name = "Jornada 2",
            abbreviation = "J2",
            number = 2
        )

        val mockGroup = Group(
            id = "",
            name = "",
            nameShort = ""
        )

        val mockVenue = Venue(
            id = "a25038fa-28d9-4c88-bed4-58776713584f",
            name = "El Toralín"
        )

        val mockShield = Image(
            id = "",
            identifierProcessed = "",
            alt = "",
            url = "",
            imageMetadata = ImageMetadata(crop = "", imageSize = "")
        )

        val mockHome = TeamMatch(
            id = "e8730853-9807-481d-82f8-46043cd34ef0",
            conferenceId = "",
            name = "Sociedad Deportiva Ponferradina SAD",
            abbreviation = "SD Ponferradina",
            internalName = "SD Ponferradina",
            codeTeamOpta = "PON",
            shortName = "sd-ponferradina-158",
            teamImage = mockShield,
            imageShield = "https:\\/\\/assets.example\\/assets\\/2021\\/06\\/24\\/xlarge\\/20f0382ea9163a771b3e01bbe7cf78b7.png",
            officialName = "",
            latestResults = listOf("D", "L", "D", "W", "L"),
            hasSeatMap = false,
            seatMapUrl = "",
            venueName = "",
            websiteTeam = "",
            abbreviatedName = ""
        )

        val mockAway = TeamMatch(
            id = "adc7f05c-ac57-4bb4-9d3c-c4b7193bb894",
            conferenceId = "",
            name = "UD Ibiza",
            abbreviation = "UD Ibiza",
            internalName = "UD Ibiza",
            codeTeamOpta = "IBI",
            shortName = "ud-ibiza-1615",
            teamImage = Image(
                id = "",
                identifierProcessed = "",
                alt = "",
                url = "",
                imageMetadata = ImageMetadata(crop = "", imageSize = "")
            ),
            imageShield = "https:\\/\\/assets.example\\/assets\\/2021\\/06\\/24\\/xlarge\\/d7bc0d2c9bf06afd6b5ace9d62771713.png",
            officialName = "",
            latestResults = listOf("D", "W", "L", "W", "W"),
            hasSeatMap = false,
            seatMapUrl = "",
            venueName = "",
            websiteTeam = "",
            abbreviatedName = ""
        )

        val mockLocalTeam = TeamMatch(
            id = "e8730853-9807-481d-82f8-46043cd34ef0",
            conferenceId = "",
            name = "Sociedad Deportiva Ponferradina SAD",
            abbreviation = "SD Ponferradina",
            internalName = "SD Ponferradina",
            codeTeamOpta = "PON",
            shortName = "sd-ponferradina-158",
            teamImage = Image(
                id = "",
                identifierProcessed = "",
                alt = "",
                url = "",
                imageMetadata = ImageMetadata(crop = "", imageSize = "")
            ),
            imageShield = "https:\\/\\/assets.example\\/assets\\/2021\\/06\\/24\\/xlarge\\/20f0382ea9163a771b3e01bbe7cf78b7.png",
            officialName = "",
            latestResults = listOf("D", "L", "D", "W", "L"),
            hasSeatMap = false,
            seatMapUrl = "",
            venueName = "",
            websiteTeam = "",
            abbreviatedName = ""
        )

        val mockPeriod = MatchInfo(
            id = "a02806f5-d93c-44ce-a315-ee81bfa71441",
            name = "Partido finalizado",
            period = "",
            status = "FullTime"
        )

        val mockMatch = Match(
            matchId = "f1387fc8-f007-4491-a18a-eac047676a7f",
            slug = "temporada-2022-2023-second-league-2-sd-ponferradina-vs-ud-ibiza",
            season = mockSeason,
            competition = mockCompetition,
            edition = mockEdition,
            gameweek = mockGameweek,
            group = mockGroup,
            venue = mockVenue,
            home = mockHome,
            away = mockAway,
            localTeam = mockLocalTeam,
            homeScore = 2,
            awayScore = 1,
            homeFormation = "442",
            awayFormation = "442",
            period = mockPeriod,
            isNeutralVenue = false,
            date = "2023-07-31",
            startDate = "2023-10-31T17:30:00Z",
            homeAssignedPlayers = listOf(),
            awayAssignedPlayers = listOf(),
            tvProviderId = "",
            tvProviderName = "",
            tvProviderUrl = "",
            expandedPeriod = null,
            inscribedMatch = null
        )

        val mockTvProvider = Image(
            id = "id",
            identifierProcessed = "identifierProcessed",
            alt = "alt",
            url = "url",
            imageMetadata = ImageMetadata(crop = "xlarge", imageSize = "xsmall")
        )

        val onBack = {}
        val onClickShowTv: (Match) -> Unit = {}

        HeaderDrawer(
            match = mockMatch,
            tvProvider = mockTvProvider,
            isScrolled = true,
            isSticky = true,
            modifier = Modifier,
            onBack = onBack,
            onShowTv = onClickShowTv,
            onClickRelatedContent = null
        )
    }
}
