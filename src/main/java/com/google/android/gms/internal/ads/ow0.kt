/*
 * Maps settings and edition DTOs: the social network list and a team's current edition with its
 * season, competition and group. A null season, competition or group still yields an object with
 * empty strings and false flags instead of null. Callers therefore never need null checks on these
 * parts.
 */
package com.google.android.gms.internal.ads

import app.model.SocialNetwork
import app.teams.Group
import app.teams.TeamEdition
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.EditionsDto
import competition.Competition
import competition.Season
import com.weldaria.maker.repositories.remote.dto.config.SocialNetworkListDto

/**
 * Holds no state, and both functions build new models on each call.
 */
object ow0 {
    /** The app's social networks, in the order the settings endpoint lists them. */
    fun f(dto: SocialNetworkListDto): List<SocialNetwork> = dto.data.orEmpty()
        .map { SocialNetwork(name = it.name.orEmpty(), url = it.url.orEmpty(), type = it.type.orEmpty()) }

    /** The current edition of a competition; missing parts read as empty. */
    fun g(dto: EditionsDto): TeamEdition = TeamEdition(
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        season = Season(dto.season?.id.orEmpty(), dto.season?.name.orEmpty()),
        competition = Competition(
            dto.competition?.id.orEmpty(), dto.competition?.name.orEmpty(), dto.competition?.main ?: false,
            dto.competition?.enabledLayout ?: false, dto.competition?.source.orEmpty()
        ),
        group = Group(dto.group?.id.orEmpty(), dto.group?.name.orEmpty(), dto.group?.letter.orEmpty())
    )
}
