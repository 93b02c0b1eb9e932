package com.google.android.gms.internal.ads

import app.data.DtoMapper.toCategoryModel
import app.model.Category
import app.model.Image
import app.model.ImageMetadata
import app.model.Language
import app.model.related.RelatedContent
import app.model.related.RelatedContentData
import app.model.related.RelatedContentInfo
import app.squad.Position
import com.bumptech.glide.manager.g_2
import com.weldaria.maker.repositories.remote.dto.languages.LanguageDto
import com.weldaria.maker.repositories.remote.dto.languages.LanguageResponseDto
import com.weldaria.maker.repositories.remote.dto.players.PositionDto
import com.weldaria.maker.repositories.remote.dto.relatedcontent.RelatedContentInfoDto

/**
 * DTO to model mappers of the data layer, under the name the callers give.
 */
object ss0 {
    @JvmStatic
    fun n(dto: LanguageDto): Language = Language(
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        locale = dto.locale.orEmpty(),
        isoCode = dto.isoCode.orEmpty(),
        dspLanguage = dto.dspLanguage.orEmpty(),
        direction = dto.direction.orEmpty(),
        main = dto.main ?: false
    )

    /** The app's languages; the one whose locale is selectedLocale comes marked as selected. */
    @JvmStatic
    fun o(dto: LanguageResponseDto, selectedLocale: String): List<Language> =
        dto.data.orEmpty().map { n(it).apply { isSelected = locale == selectedLocale } }

    /** Related items; an item without content gets empty content. */
    @JvmStatic
    fun r(dto: RelatedContentInfoDto): RelatedContentInfo = RelatedContentInfo(
        total = dto.total ?: 0,
        data = dto.data.orEmpty().map { item ->
            val data = item.data
            RelatedContent(
                id = item.id.orEmpty(),
                targetEntity = item.targetEntity.orEmpty(),
                publishedAt = item.publishedAt.orEmpty(),
                data = RelatedContentData(
                    id = data?.id.orEmpty(),
                    title = data?.title.orEmpty(),
                    excerpt = data?.excerpt.orEmpty(),
                    slug = data?.slug.orEmpty(),
                    exclusiveContent = data?.exclusiveContent ?: false,
                    image = data?.image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata(null, null)),
                    mainCategory = data?.mainCategory?.toCategoryModel() ?: Category("", "", ""),
                    totalImages = data?.totalImages ?: 0,
                    publishedAt = data?.publishedAt.orEmpty(),
                    code = data?.code.orEmpty(),
                    source = data?.source.orEmpty(),
                    isStreaming = data?.isStreaming ?: false
                )
            )
        }
    )

    @JvmStatic
    fun q(dto: PositionDto): Position = Position(
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        singularName = dto.singularName.orEmpty(),
        shortName = dto.shortName.orEmpty(),
        position = dto.position ?: 0,
        type = dto.type.orEmpty(),
        fieldPosition = dto.fieldPosition.orEmpty()
    )
}
