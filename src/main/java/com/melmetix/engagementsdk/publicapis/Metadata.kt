package com.melmetix.engagementsdk.publicapis

import d8.b_2

/**
 * Defaults are an empty attribute list and a null count.
 */
data class Metadata(
    @b_2("attributes")
    val attributes: List<Attributes> = listOf(),
    @b_2("nft_with_attributes_count")
    val nftWithAttributesCount: Int? = null
)
