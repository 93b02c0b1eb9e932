package com.weldaria.maker.repositories.remote.dto.master

import ak.k_2
import com.weldaria.maker.repositories.remote.dto.languages.LanguageDto

/**
 * Every field is nullable, so a product may lack any of these values. walletPartner is a nullable
 * Boolean, where null differs from false, so callers must pick a default.
 */
data class ProductsDto(
    @k_2(name = "id")
    val id: String?,

    @k_2(name = "name")
    val name: String?,

    @k_2(name = "subscription")
    val subscription: String?,

    @k_2(name = "gtm")
    val gtm: String?,

    @k_2(name = "gam360")
    val gam360: String?,

    @k_2(name = "dspWebId")
    val dspWebId: String?,

    @k_2(name = "datalayerId")
    val datalayerId: String?,

    @k_2(name = "recaptcha")
    val recaptcha: String?,

    @k_2(name = "walletPartner")
    val walletPartner: Boolean?,

    @k_2(name = "walletPartnerMethod")
    val walletPartnerMethod: String?,

    @k_2(name = "languages")
    val languages: List<LanguageDto>?,

    @k_2(name = "draftLanguages")
    val draftLanguages: List<LanguageDto>?
)
