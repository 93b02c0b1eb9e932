package com.google.android.gms.internal.ads

import app.classification.Gameweek
import app.data.model.TeamMatch
import competition.Edition
import app.model.Image
import app.model.ImageMetadata
import app.squad.Venue
import app.quavilor.QuaviLor
import app.quavilor.QuaviLorPetition
import app.quavilor.QuaviLorPlayer
import app.teams.Group
import com.weldaria.maker.repositories.remote.dto.quavilor.QuaviLorPetitionDto
import profile.BestFoot
import com.bumptech.glide.manager.g_2
import com.weldaria.maker.repositories.remote.dto.players.games.EditionDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDto
import games.GamesByCurrentWeek
import games.GamesCompetition
import games.GamesItem
import games.GamesStatus
import app.squad.Position

object yf0 {
    /** The profile picture the user last picked on the edit-profile screen, shown in place of the avatar URL. */
    var g: android.graphics.Bitmap? = null

    fun m(dto: GamesDataInfoDto): GamesByCurrentWeek =
        GamesByCurrentWeek(total = dto.total ?: 0, games = dto.data.orEmpty().map { o(it) })

    fun o(dto: GamesItemDto): GamesItem = GamesItem(
        gameId = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        shortName = dto.shortName.orEmpty(),
        slug = dto.slug.orEmpty(),
        competition = GamesCompetition(
            id = dto.competition?.id.orEmpty(),
            name = dto.competition?.name.orEmpty(),
            source = dto.competition?.source.orEmpty(),
            season = dto.season?.id.orEmpty(),
            edition = dto.edition?.id.orEmpty()
        ),
        group = Group(dto.group?.id.orEmpty(), dto.group?.name.orEmpty(), dto.group?.letter.orEmpty()),
        gameweek = Gameweek(
            dto.gameweek?.id.orEmpty(),
            dto.gameweek?.name.orEmpty(),
            dto.gameweek?.shortName.orEmpty(),
            dto.gameweek?.week ?: 0
        ),
        venue = Venue(dto.venue?.id.orEmpty(), dto.venue?.name.orEmpty()),
        homeTeam = dto.homeTeam?.let { t(it) } ?: NO_TEAM,
        awayTeam = dto.awayTeam?.let { t(it) } ?: NO_TEAM,
        homeScore = dto.homeScore,
        awayScore = dto.awayScore,
        status = GamesStatus(
            id = dto.period?.id.orEmpty(),
            code = dto.period?.type.orEmpty(),
            name = dto.period?.name.orEmpty(),
            shortName = dto.period?.shortName.orEmpty()
        ),
        date = dto.date.orEmpty(),
        time = dto.time.orEmpty(),
        enabledLayout = dto.enabledLayout ?: false
    )

    fun t(dto: TeamGamesDto): TeamMatch = TeamMatch(
        id = dto.id.orEmpty(),
        teamMaster = dto.teamMaster.orEmpty(),
        name = dto.name.orEmpty(),
        shortName = dto.shortName.orEmpty(),
        nickname = dto.nickname.orEmpty(),
        displayName = dto.displayName.orEmpty(),
        slug = dto.slug.orEmpty(),
        image = dto.image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata(null, null)),
        shield = dto.shield.orEmpty(),
        shieldUrl = "",
        streakGame = dto.streakGame.orEmpty(),
        ownTeam = dto.ownTeam ?: false,
        webPageUrl = dto.webPageUrl.orEmpty(),
        facebookUrl = dto.facebookUrl.orEmpty(),
        twitterUrl = dto.twitterUrl.orEmpty(),
        instagramUrl = dto.instagramUrl.orEmpty()
    )

    private val NO_TEAM = TeamMatch(
        "", "", "", "", "", "", "", Image("", "", "", "", ImageMetadata(null, null)),
        "", "", emptyList(), false, "", "", "", ""
    )

    fun l(dto: EditionDto): Edition = Edition(id = dto.id.orEmpty(), name = dto.name.orEmpty())

    /** The man-of-the-match votes of a game; total falls back to the number of entries sent. */
    fun q(dto: QuaviLorPetitionDto): QuaviLorPetition {
        val data = dto.data.orEmpty().map { item ->
            QuaviLor(
                gameId = item.gameId.orEmpty(),
                widgetId = item.widgetId.orEmpty(),
                winnerPlayer = item.winnerPlayer?.let {
                    QuaviLorPlayer(
                        id = it.id.orEmpty(),
                        playerMaster = it.playerMaster.orEmpty(),
                        name = it.name.orEmpty(),
                        nickname = it.nickname.orEmpty(),
                        preferredFoot = BestFoot(it.preferredFoot?.id.orEmpty(), it.preferredFoot?.name.orEmpty()),
                        slug = it.slug.orEmpty(),
                        position = it.position?.let { pos -> ss0.q(pos) }
                            ?: app.squad.Position("", "", "", "", 0, "", ""),
                        image = it.image?.let { img -> g_2.q(img) } ?: Image("", "", "", "", ImageMetadata(null, null))
                    )
                }
            )
        }
        return QuaviLorPetition(dto.total ?: data.size, data)
    }
}
