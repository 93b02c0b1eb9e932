package com.melmetix.engagementsdk.reaction.models

import d8.b_2

/**
 * Only customData may be omitted; createdAt stays a raw String, never parsed here.
 */
data class UserReaction(
    @b_2("id")
    var id: String,
    @b_2("target_id")
    var targetId: String,
    @b_2("client_id")
    var clientId: String,
    @b_2("reacted_by_id")
    var reactedById: String,
    @b_2("created_at")
    var createdAt: String,
    @b_2("reaction_id")
    var reactionId: String,
    @b_2("reaction_space_id")
    var reactionSpaceId: String,
    @b_2("custom_data")
    var customData: String? = null
)
