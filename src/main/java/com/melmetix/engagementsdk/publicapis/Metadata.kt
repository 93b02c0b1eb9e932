/*
 * Gson maps each property to its snake_case key; attributes defaults to an empty list and the
 * count to null.
 */
package com.melmetix.engagementsdk.publicapis

import com.google.gson.annotations.SerializedName
import com.melmetix.engagementsdk.chat.data.remote.Attributes

data class Metadata(
    @SerializedName("attributes")
    val attributes: List<Attributes> = listOf(),
    @SerializedName("nft_with_attributes_count")
    val nftWithAttributesCount: Int? = null
)
