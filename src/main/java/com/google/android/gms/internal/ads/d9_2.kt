package com.google.android.gms.internal.ads

import app.page.ExtraMetadata
import app.page.MetadataCollection
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto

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
}
