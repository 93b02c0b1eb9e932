package com.melmetix.engagementsdk.reaction.models

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so targetId may be null and reactions may be empty.
 */
data class TargetUserReactionCount(
    /**
     * Target id on which reaction has been performed.
     */
    @SerializedName("target_id")
    var targetId: String? = null,
    @SerializedName("reactions")
    var reactions: List<UserReactionCount> = emptyList()
)
