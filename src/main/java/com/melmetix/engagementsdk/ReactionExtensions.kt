package com.melmetix.engagementsdk

import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.profile
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.engagementsdk.reaction.MelmeTixReactionSession
import com.melmetix.engagementsdk.reaction.ReactionSpaceDelegate
import com.melmetix.reaction.InternalReactionSession

/**
 * A session on the user reactions of one reaction space; [reactionSpaceDelegate], when given, is
 * subscribed at once. Errors of the realtime listening go to [errorDelegate].
 */
fun MelmeTixKotlin.createReactionSession(
    reactionSpaceId: String,
    reactionSpaceDelegate: ReactionSpaceDelegate?,
    errorDelegate: ErrorDelegate?
): MelmeTixReactionSession = InternalReactionSession(
    reactionSpaceId, sdkConfigurationOnce, profile().currentProfileOnce, sdkScope, uiScope, networkClient, errorDelegate
).also { session ->
    reactionSpaceDelegate?.let { session.subscribeToReactionSpaceDelegate(reactionSpaceId, it) }
}
