package com.weldaria.maker.repositories.remote.dto.page

import ak.k_2

/**
 * All fields are nullable; extraMetadata takes its value from the key "extra", not from its own
 * name.
 */
data class MetadataDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "target")
    val target: String?,
    @k_2(name = "source")
    val source: String?,
    @k_2(name = "targetEntity")
    val targetEntity: String?,
    @k_2(name = "targetEntityId")
    val targetEntityId: String?,
    @k_2(name = "extra")
    val extraMetadata: ExtraMetadataDto?
)
