/*
 * Pairs a reaction id with its tally; selfReactedUserReactionId is null when the JSON omits it.
 */
package com.melmetix.engagementsdk.reaction.models

import com.google.gson.annotations.SerializedName

data class UserReactionCount(
    @SerializedName("reaction_id")
    var reactionId: String,
    @SerializedName("count")
    var count: Int,
    @SerializedName("self_reacted_user_reaction_id")
    var selfReactedUserReactionId: String? = null
)
