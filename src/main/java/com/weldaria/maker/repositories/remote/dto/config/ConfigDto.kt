package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * Both flags are nullable Booleans, so a null flag is not the same as false.
 */
data class ConfigDto(
    @k_2(name = "show_rrss")
    val show_rrss: Boolean?,
    @k_2(name = "hide_title")
    val hide_title: Boolean?
)
