package com.melmetix.utils

import com.google.gson.annotations.SerializedName

/** One page of a list endpoint: its items and the urls of the neighbouring pages. */
data class PaginationResponse<T>(
    @SerializedName("results") val results: List<T> = emptyList(),
    @SerializedName("count") val count: Int = 0,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null
)
