/*
 * Maps image, thumbnail, team and wallet-pass DTOs to app models. Missing strings become empty
 * strings, a missing image becomes an Image of empty strings with null thumbnails, and a missing
 * mainTeam flag counts as false. q uses t for an image's thumbnails, and s uses q for a team's
 * image.
 */
package com.bumptech.glide.manager

import app.data.model.TeamMatch
import app.model.Image
import app.model.ImageMetadata
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelDto
import model.DeleteDigitalPassResult

object g_2 {
    /**
     * A null thumbnails block gives ImageMetadata with both sizes null rather than failing.
     */
    fun q(dto: ImageDto): Image = Image(
        id = dto.id.orEmpty(),
        identifierProcessed = dto.identifierProcessed.orEmpty(),
        alt = dto.alt.orEmpty(),
        url = dto.url.orEmpty(),
        thumbnail = dto.thumbnails?.let { t(it) } ?: ImageMetadata(null, null)
    )

    /**
     * Only the xlarge and xsmall thumbnails are kept, as large and small, and either may stay
     * null.
     */
    fun t(dto: ThumbnailsDto): ImageMetadata = ImageMetadata(large = dto.xlarge, small = dto.xsmall)

    /** A team as it plays in a match; the club's own (main) team is marked as ownTeam. */
    fun s(dto: TeamDto): TeamMatch = TeamMatch(
        id = dto.id.orEmpty(),
        teamMaster = dto.teamMaster.orEmpty(),
        name = dto.name.orEmpty(),
        shortName = dto.shortName.orEmpty(),
        nickname = dto.nickname.orEmpty(),
        displayName = dto.displayName.orEmpty(),
        slug = dto.slug.orEmpty(),
        image = dto.image?.let { q(it) } ?: Image("", "", "", "", ImageMetadata(null, null)),
        shield = dto.shield.orEmpty(),
        shieldUrl = dto.shieldUrl.orEmpty(),
        streakGame = dto.streakGame.orEmpty(),
        ownTeam = dto.mainTeam ?: false,
        webPageUrl = dto.webPageUrl.orEmpty(),
        facebookUrl = dto.facebookUrl.orEmpty(),
        twitterUrl = dto.twitterUrl.orEmpty(),
        instagramUrl = dto.instagramUrl.orEmpty()
    )

    /** A wallet pass for the list: its type over its number, and the holder's name. */
    fun p(dto: RalriVelDto): DeleteDigitalPassResult = DeleteDigitalPassResult(
        id = dto.id.orEmpty(),
        title = dto.type.orEmpty(),
        subtitle = dto.number.orEmpty(),
        description = dto.holderName.orEmpty()
    )
}
