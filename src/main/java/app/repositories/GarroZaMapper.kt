/*
 * Turns the stats-widget DTO into StatsInfo, replacing each missing value with "", 0, false or an
 * empty placeholder object. After mapping, only the untyped stats maps can still be null.
 * Standings rows and their teams go through the two map overloads below, and the stats maps pass
 * through as they come.
 */
package app.repositories

import app.stats.PlayerStats
import app.stats.StatsWidgetPlayer
import app.classification.Caption
import app.classification.ClassificationItem
import app.classification.Gameweek
import app.classification.Qualify
import app.data.DtoMapper.toCaptionModel
import app.data.DtoMapper.toQualifyModel
import app.data.model.TeamMatch
import app.model.Image
import app.model.ImageMetadata
import app.stats.StatsInfo
import app.stats.TeamStats
import com.bumptech.glide.manager.g_2
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import com.weldaria.maker.repositories.remote.dto.garroza.StandingsDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto

/**
 * A null standings or playerStats list becomes empty. A missing teamStats gives id "", null stats
 * and competition "", and getStatValue then returns 0 for any key.
 */
fun GarroZaDto.map(): StatsInfo = StatsInfo(
    standings = standings.orEmpty().map { it.map() },
    teamStats = TeamStats(id = teamStats?.id.orEmpty(), stats = teamStats?.stats, competition = teamStats?.competition?.name.orEmpty()),
    competitionStats = competitionStats,
    playerStats = playerStats.orEmpty().map {
        // A line with no player keeps its stats under an id and name of "".
        PlayerStats(StatsWidgetPlayer(it.player?.id.orEmpty(), it.player?.name.orEmpty()), it.stats)
    },
)

/**
 * The gameweek is always the placeholder Gameweek("", "", "", 0). Every count defaults to 0, so a
 * row with missing fields reads as 0 points at position 0.
 */
private fun StandingsDto.map(): ClassificationItem = ClassificationItem(
    goalDifference = goalDifference ?: 0,
    gameweek = Gameweek("", "", "", 0),
    group = group.orEmpty(),
    qualify = qualify?.toQualifyModel() ?: Qualify("", "", "", ""),
    caption = caption?.toCaptionModel() ?: Caption("", "", ""),
    team = team?.map() ?: TeamMatch("", "", "", "", "", "", "", Image("", "", "", "", ImageMetadata(null, null)), "", "", emptyList(), false, "", "", "", ""),
    id = id.orEmpty(),
    played = played ?: 0,
    points = points ?: 0,
    won = won ?: 0,
    drawn = drawn ?: 0,
    lost = lost ?: 0,
    goalsFor = goalsFor ?: 0,
    goalsAgainst = goalsAgainst ?: 0,
    position = position ?: 0,
    previousPosition = previousPosition ?: 0,
)

/**
 * This function is internal, so it is visible across the module. A missing image becomes an Image
 * of empty strings with no thumbnails, and a missing ownTeam becomes false.
 */
internal fun TeamMatchDto.map(): TeamMatch = TeamMatch(
    id = id.orEmpty(),
    teamMaster = teamMaster.orEmpty(),
    name = name.orEmpty(),
    shortName = shortName.orEmpty(),
    nickname = nickname.orEmpty(),
    displayName = displayName.orEmpty(),
    slug = slug.orEmpty(),
    image = image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata(null, null)),
    shield = shield.orEmpty(),
    shieldUrl = shieldUrl.orEmpty(),
    streakGame = streakGame.orEmpty(),
    ownTeam = ownTeam ?: false,
    webPageUrl = webPageUrl.orEmpty(),
    facebookUrl = facebookUrl.orEmpty(),
    twitterUrl = twitterUrl.orEmpty(),
    instagramUrl = instagramUrl.orEmpty(),
)
