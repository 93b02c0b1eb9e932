/*
 * Carries the editUrl, logoutUrl and unsubscribeUrl strings, each of which may be null.
 */
package com.weldaria.maker.repositories.remote.dto.profile

data class AccountsUrlDto(
    val editUrl: String?,
    val logoutUrl: String?,
    val unsubscribeUrl: String?
)
