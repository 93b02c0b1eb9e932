/*
 * Maps the JSON key accessControlPassword onto the property pass.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class PasswordAccessControlDto (
        @Json(name = "accessControlPassword")
        val pass: String?
)
