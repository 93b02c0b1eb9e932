/*
 * Describes one product as Moshi decodes it, each annotated JSON key feeding the property of the
 * same name; no field is required, so every property is nullable.
 */
package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.languages.LanguageDto

/**
 * Published and draft languages arrive as two separate lists of the same LanguageDto type.
 */
data class ProductsDto(
    @Json(name = "id")
    val id: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "subscription")
    val subscription: String?,

    @Json(name = "gtm")
    val gtm: String?,

    @Json(name = "gam360")
    val gam360: String?,

    @Json(name = "dspWebId")
    val dspWebId: String?,

    @Json(name = "datalayerId")
    val datalayerId: String?,

    @Json(name = "recaptcha")
    val recaptcha: String?,

    @Json(name = "walletPartner")
    val walletPartner: Boolean?,

    @Json(name = "walletPartnerMethod")
    val walletPartnerMethod: String?,

    @Json(name = "languages")
    val languages: List<LanguageDto>?,

    @Json(name = "draftLanguages")
    val draftLanguages: List<LanguageDto>?
)
