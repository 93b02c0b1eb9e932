/*
 * Describes one club item by id, title, image and description text, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.club

import com.weldaria.maker.repositories.remote.dto.ImageDto

data class ClubItemDto(
    val id: String?,
    val title: String?,
    val image: ImageDto?,
    val descriptionText: String?,
)
