package com.google.android.gms.internal.ads

import app.data.DtoMapper.toCategoryModel
import app.model.Category
import app.model.Image
import app.model.ImageMetadata
import app.model.MetadataInfo
import app.news.News
import app.news.NewsType
import app.page.ExtraMetadata
import app.page.MetadataCollection
import com.bumptech.glide.manager.g_2
import com.weldaria.maker.repositories.remote.dto.news.NewsDto
import com.weldaria.maker.repositories.remote.dto.page.ExtraMetadataDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataInfoDto
import mapper.ContentBlockMapper
import news.card.NewsListCardType

/**
 * DTO to model mappers of the data layer, under the name the callers give.
 */
object d9_2 {
    /** One metadata classification of a page or article. */
    @JvmStatic
    fun A(dto: MetadataDto): MetadataCollection = MetadataCollection(
        id = dto.id.orEmpty(),
        source = dto.source.orEmpty(),
        target = dto.target.orEmpty(),
        targetEntity = dto.targetEntity.orEmpty(),
        targetEntityId = dto.targetEntityId.orEmpty(),
        extra = ExtraMetadata(gender = dto.extraMetadata?.gender.orEmpty())
    )

    /** The metadata of an entity; a null data list gives an empty one. */
    @JvmStatic
    fun C(dto: MetadataInfoDto): MetadataInfo = MetadataInfo(
        total = dto.total ?: 0,
        data = dto.data.orEmpty().map { A(it) }
    )

    /** The filter item the paging sources send for a metadata classification. */
    @JvmStatic
    fun B(metadata: MetadataCollection): MetadataDto = MetadataDto(
        id = metadata.id,
        target = metadata.target,
        source = metadata.source,
        targetEntity = metadata.targetEntity,
        targetEntityId = metadata.targetEntityId,
        extraMetadata = ExtraMetadataDto(gender = metadata.extra.gender)
    )

    /** A news article of the content API with its content blocks. */
    @JvmStatic
    fun E(dto: NewsDto): News = News(
        id = dto.id.orEmpty(),
        type = NewsType.LIST,
        title = dto.title.orEmpty(),
        exclusiveContent = dto.exclusiveContent ?: false,
        alt = dto.image?.alt.orEmpty(),
        subTitle = dto.excerpt.orEmpty(),
        image = dto.image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata(null, null)),
        date = dto.publishedAt.orEmpty(),
        filterDate = dto.publishedAt.orEmpty(),
        mainCategory = dto.mainCategoryDto?.toCategoryModel() ?: Category("", "", ""),
        contentBlocks = ContentBlockMapper.mapContentBlocks(dto.contentBlocks.orEmpty()),
        author = dto.author.orEmpty(),
        caption = dto.caption,
        webUrl = dto.webUrl.orEmpty()
    )

    /** The list card type whose keys hold the given card design; any other design is A. */
    @JvmStatic
    fun m(cardDesign: String?): NewsListCardType =
        NewsListCardType.entries.firstOrNull { cardDesign in it.getKeyList() } ?: NewsListCardType.A
}
