package com.bumptech.glide.manager

import app.model.Image
import app.model.ImageMetadata
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto

object g_2 {
    fun q(dto: ImageDto): Image = Image(
        id = dto.id.orEmpty(),
        identifierProcessed = dto.identifierProcessed.orEmpty(),
        alt = dto.alt.orEmpty(),
        url = dto.url.orEmpty(),
        thumbnail = dto.thumbnails?.let { t(it) } ?: ImageMetadata(null, null)
    )

    fun t(dto: ThumbnailsDto): ImageMetadata = ImageMetadata(large = dto.xlarge, small = dto.xsmall)
}
