/*
 * Holds form colors for description text, inputs, the submit button and an attach-file button,
 * parsed by Moshi from config JSON.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json as JsonName
data class FormDto(
    @JsonName(name = "descriptionColor") val descriptionColor: String?,
    @JsonName(name = "inputBackgroundColor") val inputBackgroundColor: String?,
    @JsonName(name = "inputBorderColor") val inputBorderColor: String?,
    @JsonName(name = "inputIconColor") val inputIconColor: String?,
    @JsonName(name = "inputLabelColor") val inputLabelColor: String?,
    @JsonName(name = "inputPlaceholderColor") val inputPlaceholderColor: String?,
    @JsonName(name = "submitBackgroundColor") val submitBackgroundColor: String?,
    @JsonName(name = "submitColor") val submitColor: String?,
    @JsonName(name = "inputAttachFileButtonTextColor") val inputAttachFileButtonTextColor: String?
)
