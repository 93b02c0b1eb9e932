package com.weldaria.maker.repositories.remote.dto.hero

import json.Key

/**
 * Both the list and its entries are nullable, so consumers must handle null items.
 */
data class HeroConfigDto(
    @Key(name = "total") val total: Int?,
    @Key(name = "data") val data: List<HeroItemDto?>?
)
