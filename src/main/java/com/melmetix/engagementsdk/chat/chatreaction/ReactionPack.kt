package com.melmetix.engagementsdk.chat.chatreaction

import com.google.gson.annotations.SerializedName

/** A set of reactions (emojis) a reaction space may allow. */
data class ReactionPack(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("emojis") val emojis: List<Reaction> = emptyList()
)

/** One reaction of a pack, with its image. */
data class Reaction(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("file") val file: String? = null
)
