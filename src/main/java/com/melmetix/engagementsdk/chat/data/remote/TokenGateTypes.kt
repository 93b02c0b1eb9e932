package com.melmetix.engagementsdk.chat.data.remote

import com.google.gson.annotations.SerializedName

/** Blockchain a token gate's contract lives on (the names are the server's values). */
@Suppress("EnumEntryName")
enum class Networks { ethereum, polygon, chiliz, hedera }

/** Kind of token a gate asks for (the names are the server's values). */
@Suppress("EnumEntryName")
enum class TokenTypes { fungible, non_fungible }

/** One NFT attribute a gated token must carry. */
data class Attributes(
    @field:SerializedName("trait_type") val traitType: String,
    @field:SerializedName("value") val value: String
)
