package com.google.android.gms.internal.ads

import app.model.SettingsItem
import app.squad.TeamEdition
import app.squad.Venue
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto

/**
 * Sponsors and team-edition mappers, under the names the callers give.
 */
object at0 {
    /** One settings item per sponsors row, in the order the server sends them. */
    @JvmStatic
    fun d(rows: List<SponsorsListDto>): ArrayList<SettingsItem> =
        rows.mapTo(ArrayList()) { SettingsItem(it.id.orEmpty(), it.title.orEmpty(), it.sponsors) }

    /** A team as entered in an edition; its own venue is used when the entry names none. */
    @JvmStatic
    fun e(dto: TeamEditionDto): TeamEdition {
        val team = dto.team?.let { ss0.u(it) } ?: ss0.u(NO_TEAM)
        return TeamEdition(
            id = dto.id.orEmpty(),
            team = team,
            venue = dto.venue?.let { Venue(it.id.orEmpty(), it.name.orEmpty()) } ?: team.venue,
            group = dto.group.orEmpty()
        )
    }

    private val NO_TEAM = com.weldaria.maker.repositories.remote.dto.teams.TeamDto(
        null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null
    )
}
