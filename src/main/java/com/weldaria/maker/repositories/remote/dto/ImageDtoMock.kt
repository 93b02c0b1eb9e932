/*
 * Builds an ImageDto with each field set to its own name, nesting the thumbnails mock.
 */
@file:JvmName("ImageDtoKt")

package com.weldaria.maker.repositories.remote.dto

fun ImageDtoMock() = ImageDto(
    id = "id",
    identifierProcessed = "identifierProcessed",
    alt = "alt",
    url = "url",
    thumbnails = ThumbnailsDtoMock(),
)
