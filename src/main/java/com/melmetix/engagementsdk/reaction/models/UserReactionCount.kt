package com.melmetix.engagementsdk.reaction.models

import d8.b_2

/**
 * Only selfReactedUserReactionId is optional; count has no range check.
 */
data class UserReactionCount(
    @b_2("reaction_id")
    var reactionId: String,
    @b_2("count")
    var count: Int,
    @b_2("self_reacted_user_reaction_id")
    var selfReactedUserReactionId: String? = null
)
