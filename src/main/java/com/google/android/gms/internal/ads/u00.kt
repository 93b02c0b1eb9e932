package com.google.android.gms.internal.ads

import android.util.Base64
import app.model.VideoItem
import com.weldaria.maker.repositories.remote.dto.video.VideoListDto

/**
 * Helpers of the data layer, under the name the callers give.
 */
object u00 {
    /**
     * The Base64 form (no line breaks) of credentials such as "tenantKey:tenantSecret", as sent
     * after "basic " in an Authorization header.
     */
    @JvmStatic
    fun i(credentials: String): String =
        Base64.encodeToString(credentials.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    fun w(dto: VideoListDto): List<VideoItem> = dto.data.map { i2_2.o(it) }
}
