/*
 * Builds a sample VenueDto whose fields hold their own property names.
 */
package com.weldaria.maker.repositories.remote.dto.players

fun VenueDtoMock() = VenueDto(
    id = "id",
    name = "name",
)
