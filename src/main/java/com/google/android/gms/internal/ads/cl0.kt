package com.google.android.gms.internal.ads

import app.content.model2.CustomCollectionCta
import app.model.Image
import app.model.ImageMetadata
import app.page.Preset
import com.bumptech.glide.manager.g_2
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.widgets.CustomCollectionCTADto
import config.ConnectionMode

/**
 * Match-status tests on the period/status code of a game, and the Preset <-> PresetDto mapping
 * used by the module mappers and the repositories' queries.
 */
object cl0 {
    private const val PRE_MATCH = "PreMatch"
    private val LIVE = setOf(
        "FirstHalf", "HalfTime", "SecondHalf", "ExtraFirstHalf", "ExtraHalfTime", "ExtraSecondHalf", "ShootOut"
    )
    private const val FULL_TIME = "FullTime"
    private val ERROR = setOf("Postponed", "Suspended", "Abandoned", "Cancelled")

    /** Before kick-off. */
    fun h(status: String?): Boolean = status == PRE_MATCH

    /** Being played (halves, breaks, extra time, shoot-out). */
    fun e(status: String?): Boolean = status in LIVE

    /** Finished. */
    fun g(status: String?): Boolean = status == FULL_TIME

    /** Not played as planned: postponed, suspended, abandoned or cancelled. */
    fun d(status: String?): Boolean = status in ERROR

    /** The query DTO the repositories send for a preset. */
    fun n(preset: Preset): PresetDto = PresetDto(
        id = preset.presetId,
        limit = preset.limit.toLong(),
        category = preset.category,
        collection = preset.categoryList,
        tagList = preset.tags,
        source = preset.source,
        order = preset.order,
        latest = preset.latest,
        customCollection = preset.customCollection.map {
            CustomCollectionCTADto(it.url, it.page, null, it.source)
        },
        path = preset.path,
        format = preset.format,
        origin = preset.origin?.getType(),
        team = preset.teamId,
        competition = preset.competition,
        teamFilter = preset.teamFilter,
        positionFilter = preset.positionFilter,
        searcherFilter = preset.searcherFilter,
        nationalityFilter = preset.nationalityFilter
    )

    /** The preset of a module; each gets a fresh randomHash so two modules never share state. */
    fun m(dto: PresetDto): Preset = Preset(
        presetId = dto.id.orEmpty(),
        randomHash = xa_2.i(),
        categoryList = dto.collection.orEmpty(),
        category = dto.category,
        tags = dto.tagList.orEmpty(),
        limit = dto.limit?.toInt() ?: DEFAULT_LIMIT,
        teamId = dto.team.orEmpty(),
        order = dto.order,
        source = dto.source.orEmpty(),
        latest = dto.latest,
        customCollection = dto.customCollection.orEmpty().map { cta ->
            CustomCollectionCta(
                url = cta.url.orEmpty(),
                page = cta.page.orEmpty(),
                image = cta.image?.let { g_2.q(it) } ?: Image("", "", "", "", ImageMetadata("", "")),
                source = cta.source.orEmpty()
            )
        },
        path = dto.path.orEmpty(),
        format = dto.format.orEmpty(),
        origin = ConnectionMode.entries.firstOrNull { it.getType() == dto.origin },
        competition = dto.competition,
        hideAllTab = null,
        teamFilter = dto.teamFilter,
        positionFilter = dto.positionFilter,
        searcherFilter = dto.searcherFilter,
        nationalityFilter = dto.nationalityFilter
    )

    private const val DEFAULT_LIMIT = 10
}
