package com.melmetix.engagementsdk.reaction.models

import d8.b_2

/**
 * Every field has a default, so targetId may be null and reactions may be empty.
 */
data class TargetUserReactionCount(
    /**
     * Target id on which reaction has been performed.
     */
    @b_2("target_id")
    var targetId: String? = null,
    @b_2("reactions")
    var reactions: List<UserReactionCount> = emptyList()
)
