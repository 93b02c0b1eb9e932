package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto

/**
 * Every field is nullable, including id and type, so page and url can both be absent.
 */
data class ElementDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "type")
    val type: String?,
    @k_2(name = "page")
    val page: PageConfigDto?,
    @k_2(name = "url")
    val url: String?,
    @k_2(name = "target")
    val target: String?
)
