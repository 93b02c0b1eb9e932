package com.google.android.gms.internal.ads

import app.data.DtoMapper.toCategoryModel
import app.model.Category
import app.model.VideoItem
import app.model.VideoProvider
import app.model.VideoSource
import com.bumptech.glide.manager.g_2
import com.weldaria.maker.repositories.remote.dto.video.VideoDto

object i2_2 {
    /** A video of the content API; with no code there is nothing to play, so source is null. */
    fun o(dto: VideoDto): VideoItem = VideoItem(
        id = dto.id.orEmpty(),
        title = dto.title.orEmpty(),
        subtitle = dto.excerpt.orEmpty(),
        isExclusive = dto.exclusiveContent ?: false,
        image = dto.image?.let { g_2.q(it) },
        category = dto.categoryDto?.toCategoryModel() ?: Category("", "", ""),
        slug = dto.slug.orEmpty(),
        source = dto.code?.takeIf { it.isNotEmpty() }?.let { VideoSource(it, VideoProvider.of(dto.source)) },
        live = dto.isStreaming ?: false,
        date = dto.publishedAt.orEmpty(),
        shareUrl = dto.webUrl.orEmpty()
    )
}
