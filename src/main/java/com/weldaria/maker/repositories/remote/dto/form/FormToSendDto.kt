package com.weldaria.maker.repositories.remote.dto.form

import com.squareup.moshi.Json

/**
 * The answers of a form keyed by field, with the extra values and the reCAPTCHA token.
 */
data class FormToSendDto(
    @Json(name = "answers") val answers: Map<String, Any?>?,
    @Json(name = "extra") val extra: Map<String, Any?>?
) {
    @Json(name = "recaptcha")
    var recaptcha: String? = null
        private set

    fun setRecaptcha(token: String) {
        recaptcha = token
    }
}
