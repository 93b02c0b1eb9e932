package com.melmetix.reaction

import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination

/** A new reaction space: the targets (by group) it covers and the packs allowed on them. */
data class CreateReactionSpaceRequest(
    val name: String? = null,
    val targetGroupId: String,
    val reactionPackIds: List<String>
)

/** Filters of a reaction space listing (null = not filtered) and which page to load. */
data class GetReactionSpaceRequest(
    val targetGroupId: String? = null,
    val reactionSpaceId: String? = null,
    val pagination: MelmeTixPagination = MelmeTixPagination.FIRST
)
