/*
 * Holds one VideoDto and, when invoked, returns i2_2.o applied to it.
 */
package app.video.usecase

import com.google.android.gms.internal.ads.i2_2
import com.weldaria.maker.repositories.remote.dto.video.VideoDto

class PagedVideoMapping(private val video: VideoDto) {
    operator fun invoke() = i2_2.o(video)
}
