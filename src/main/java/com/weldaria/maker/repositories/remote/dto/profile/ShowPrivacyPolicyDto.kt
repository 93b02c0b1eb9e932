package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

/**
 * isActualVersion tells whether the user has accepted the current privacy policy version.
 */
data class ShowPrivacyPolicyDto(
    @Json(name = "isActualVersion") val isActualVersion: Boolean
)
