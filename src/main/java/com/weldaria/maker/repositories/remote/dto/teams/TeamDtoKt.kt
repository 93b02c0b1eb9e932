/*
 * Builds a fully populated TeamDto from fixed literal values and the matching helper builders for
 * its nested venue, image and gender objects. The JvmName pins the JVM class to TeamDtoKt; without
 * it, Kotlin would name the class TeamDtoKtKt after this file.
 */
@file:JvmName("TeamDtoKt")

package com.weldaria.maker.repositories.remote.dto.teams

import com.weldaria.maker.repositories.remote.dto.ImageDtoMock
import com.weldaria.maker.repositories.remote.dto.players.VenueDtoMock
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDtoMock

fun TeamDtoMock(): TeamDto {
    // mainTeam is left null and streakGame and stats are empty, so code that reads this object
    // must handle those cases; foundationDate uses the ISO-8601 UTC form.
    return TeamDto(
        id = "id",
        name = "name",
        shortName = "shortName",
        nickname = "nickname",
        displayName = "displayname",
        street = "street",
        postalCode = "postalcode",
        venue = VenueDtoMock(),
        foundationDate = "2022-03-17T17:34:00Z",
        shield = "shield",
        shieldUrl = "shieldUrl",
        slug = "slug",
        image = ImageDtoMock(),
        teamMaster = "teamMaster",
        mainTeam = null,
        gender = GenderDtoMock(),
        headerImage = ImageDtoMock(),
        streakGame = emptyList(),
        stats = emptyList(),
        webPageUrl = "webPageUrl",
        facebookUrl = "facebookUrl",
        twitterUrl = "twitterUrl",
        instagramUrl = "instagramUrl"
    )
}
