/*
 * Builds a ThumbnailsDto whose two fields each hold their own key name.
 */
@file:JvmName("ThumbnailsDtoKt")

package com.weldaria.maker.repositories.remote.dto

fun ThumbnailsDtoMock() = ThumbnailsDto(
    xlarge = "xlarge",
    xsmall = "xsmall",
)
