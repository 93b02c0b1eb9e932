/*
 * Maps magazine DTOs to the app's models, turning absent text into empty strings.
 */
package app.data

import app.model.Image
import app.model.ImageMetadata
import com.bumptech.glide.manager.g_2
import com.weldaria.maker.repositories.remote.dto.magazine.MagazineDto
import com.weldaria.maker.repositories.remote.dto.magazine.MagazinesDto
import magazine.Magazine
import magazine.Magazines

/** A magazine without a cover gets an empty image. */
fun MagazineDto.toMagazine(): Magazine = Magazine(
    title = title.orEmpty(),
    subtitle = subtitle.orEmpty(),
    image = image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata(null, null))
)

/**
 * A missing total becomes 0; it is not counted from the list, so a null total with three magazines
 * still gives 0.
 */
fun MagazinesDto.toMagazines(): Magazines = Magazines(
    total = total ?: 0,
    data = data.orEmpty().map { it.toMagazine() }
)
