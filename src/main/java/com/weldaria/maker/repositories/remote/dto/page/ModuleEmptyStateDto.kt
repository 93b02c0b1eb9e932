package com.weldaria.maker.repositories.remote.dto.page

import ak.k_2
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.widgets.ButtonDto

/**
 * Each field is nullable, so a partial empty-state payload still yields an object.
 */
data class ModuleEmptyStateDto(
    @k_2(name = "image")
    val image: ImageDto?,
    @k_2(name = "title")
    val title: String?,
    @k_2(name = "subtitle")
    val subtitle: String?,
    @k_2(name = "button")
    val button: ButtonDto?,
)
