package com.melmetix.engagementsdk.publicapis

import com.google.gson.annotations.SerializedName

/**
 * Defaults are an empty attribute list and a null count.
 */
data class Metadata(
    @SerializedName("attributes")
    val attributes: List<Attributes> = listOf(),
    @SerializedName("nft_with_attributes_count")
    val nftWithAttributesCount: Int? = null
)
