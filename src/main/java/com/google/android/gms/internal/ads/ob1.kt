package com.google.android.gms.internal.ads

import app.content.model.SectionType
import app.squad.Team
import com.weldaria.maker.repositories.remote.dto.teams.TeamsDto

object ob1 {
    /**
     * The section a preset's source names ("news", "gallery", "video", "custom", any letter case);
     * null for any other source.
     */
    fun h(source: String?): SectionType? =
        SectionType.values().find { it.name.equals(source, ignoreCase = true) }

    /** The teams of one page of the teams list; null entries are left out. */
    fun l(page: TeamsDto): List<Team> = page.data.orEmpty().filterNotNull().map { ss0.u(it) }
}
