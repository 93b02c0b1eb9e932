/*
 * Turns a PresetDto's collection, category and tag list into a filters query map, adding a filter
 * only for each part that is present.
 */
@file:JvmName("FilterDtoKt")

package com.weldaria.maker.repositories.remote.dto

import com.google.android.gms.internal.ads.mt0
import com.weldaria.maker.repositories.remote.dto.page.PresetDto

fun PresetDto.toQueryMap(): Map<String, String> {
    val filters = mutableListOf<FilterDto>()
    // Copying the properties into locals lets the null checks below smart-cast them.
    val collection = collection
    val tagList = tagList
    val category = category

    if (!collection.isNullOrEmpty()) {
        filters += FilterDto(field = "id", operator = "in", value = mt0.a(collection))
    }

    // Positions follow insertion order, so with no collection the category filter becomes
    // filters[0]; only a null category is skipped, and an empty one is still sent.
    if (category != null) {
        filters += FilterDto(field = "categories", value = category)
    }

    if (!tagList.isNullOrEmpty()) {
        filters += FilterDto(field = "tags", operator = "in", value = mt0.a(tagList))
    }

    return filters.encodeQueryMap()
}
