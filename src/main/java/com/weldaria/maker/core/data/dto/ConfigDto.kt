/*
 * Holds configuration values that Moshi maps from JSON, with one nullable string per key, so a key
 * missing from the payload becomes null instead of failing the parse.
 */
package com.weldaria.maker.core.data.dto

import com.squareup.moshi.Json

/**
 * Flags such as useDruid or notificationEnabled are strings as well, so the code that reads them
 * must turn them into booleans.
 */
data class ConfigDto(
    @Json(name = "subscriptionKey")
    val subscriptionKey: String?,
    val genericSubscriptionKey: String?,
    val xTenantAppKey: String?,
    val tealiumDatasource: String?,
    val tealiumDatalayerVersion: String?,
    val recaptchaKey: String?,
    val useDruid: String?,
    val lltm: String?,
    val mid: String?,
    val applicationId: String?,
    val accessToken: String?,
    val senderId: String?,
    val marketingCloudServerUrl: String?,
    val notificationEnabled: String?,
    val useDsp: String?,
    val firebaseNotificationEnabled: String?,
    val melmeTixKey: String?,
    val useQuaviLor: String?,
    val loginType: String?,
    val clubIdSportsAlliance: String?,
    val clubUrlEnvironmentSportsAlliance: String?,
    val tenantIdSportsAlliance: String?,
    val tenantKeySportsAlliance: String?,
    val tenantSecretSportsAlliance: String?
)
