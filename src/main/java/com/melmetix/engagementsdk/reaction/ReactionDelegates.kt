package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.models.UserReaction

/** Told when reactions are added to or removed from a target. */
interface UserReactionDelegate {
    fun onReactionAdded(reaction: UserReaction)
    fun onReactionRemoved(reaction: UserReaction)
}

/** Told when a reaction space changes. */
interface ReactionSpaceDelegate {
    fun onReactionSpaceUpdated(reactionSpace: ReactionSpace)
}
