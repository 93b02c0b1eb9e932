package com.google.android.gms.internal.ads

import app.model.SettingsItem
import app.model.SponsorItem
import app.squad.TeamEdition
import app.squad.Venue
import com.bumptech.glide.manager.g_2
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorsListDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto

/** Sponsors and team-edition mappers, under the names the callers give. */
object at0 {
    /** The sponsor rows of the More screen, in the order the server sends them. */
    @JvmStatic
    fun d(dtos: List<SponsorsListDto>): ArrayList<SettingsItem> = dtos.mapTo(ArrayList()) { row ->
        SettingsItem(
            id = row.id.orEmpty(),
            title = row.title.orEmpty(),
            sponsors = row.sponsors?.map { item ->
                SponsorItem(
                    id = item.id.orEmpty(),
                    name = item.name.orEmpty(),
                    link = item.link,
                    image = item.image?.let { g_2.q(it) }
                )
            }
        )
    }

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
