package com.google.android.gms.internal.ads

import app.model.VideoItem
import com.weldaria.maker.repositories.remote.dto.video.VideoListDto

object u00 {
    fun w(dto: VideoListDto): List<VideoItem> = dto.data.map { i2_2.o(it) }
}
