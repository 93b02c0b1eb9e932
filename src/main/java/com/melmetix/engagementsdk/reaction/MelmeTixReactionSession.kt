package com.melmetix.engagementsdk.reaction

import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.engagementsdk.reaction.models.TargetUserReactionCount
import com.melmetix.engagementsdk.reaction.models.UserReaction

/**
 * Each operation has a lambda form receiving (result, error) and a MelmeTixCallback form. In
 * addUserReaction and getUserReactions, the defaulted filters sit before the callback. The lambda
 * form can still be passed as a trailing lambda, but the MelmeTixCallback form must be passed by
 * name if any filter is skipped. Unlike the client, getReactionPacks here takes no pagination. The
 * subscribe calls are keyed by reactionSpaceId or targetId, and the matching unsubscribe takes
 * only that same id, not the delegate, so the id must match the one used to subscribe.
 */
interface MelmeTixReactionSession {
    /**
     * Adds new reaction to target given reactionId, and, if the request is successful,
     * returns a [UserReaction] with details of the newly added reaction.
     *
     * @param targetId Identifiers that can be reacted to, target id provided
     * @param reactionId Reactions id that will be added to target.
     * @param reactionSpaceId The reaction space to which the target belongs.
     * @param callback a callback containing the new User Reaction or an error
     */
    fun addUserReaction(
        targetId: String,
        reactionId: String,
        reactionSpaceId: String? = null,
        callback: (UserReaction?, String?) -> Unit
    )

    /**
     * Adds new reaction to target given reactionId, and, if the request is successful,
     * returns a [UserReaction] with details of the newly added reaction.
     *
     * @param targetId Identifiers that can be reacted to, target id provided
     * @param reactionId Reactions id that will be added to target.
     * @param reactionSpaceId The reaction space to which the target belongs.
     * @param callback a MelmeTix callback containing the new User Reaction or an error
     */
    fun addUserReaction(
        targetId: String,
        reactionId: String,
        reactionSpaceId: String? = null,
        callback: MelmeTixCallback<UserReaction>
    )

    /**
     * Remove the reaction from target.
     *
     * @param userReactionId Identifiers used to identify reaction.
     * @param callback a callback containing an empty response if successful, or an error
     */
    fun removeUserReaction(userReactionId: String, callback: (MelmeTixEmptyResponse?, String?) -> Unit)

    /**
     * Remove the reaction from target.
     *
     * @param userReactionId Identifiers used to identify reaction.
     * @param callback a MelmeTix callback containing nothing if successful, or an error
     */
    fun removeUserReaction(userReactionId: String, callback: MelmeTixCallback<Unit>)

    /**
     * Returns a list of the user's reactions that match the filter parameters.
     *
     * @param pagination the page to fetch
     * @param targetId Targets that has been reacted to.
     * @param reactionId Filter results based on User Reaction id.
     * @param userId filter user reactions belonging to this userId
     * @param callback a callback containing the user reactions, or an error
     */
    fun getUserReactions(
        pagination: MelmeTixPagination,
        targetId: String? = null,
        reactionId: String? = null,
        userId: String? = null,
        callback: (List<UserReaction>?, String?) -> Unit
    )

    /**
     * Returns a list of the user's reactions that match the filter parameters.
     *
     * @param pagination the page to fetch
     * @param targetId Targets that has been reacted to.
     * @param reactionId Filter results based on User Reaction id.
     * @param userId filter user reactions belonging to this userId
     * @param callback a MelmeTix callback containing the user reactions, or an error
     */
    fun getUserReactions(
        pagination: MelmeTixPagination,
        targetId: String? = null,
        reactionId: String? = null,
        userId: String? = null,
        callback: MelmeTixCallback<List<UserReaction>>
    )

    /**
     * Returns a list of the user's reaction count per target that match the filter parameters.
     * @param targetIds list of targetIds.
     * @param pagination the page to fetch
     * @param callback a callback containing the user reaction counts, or an error
     */
    fun getUserReactionsCount(
        targetIds: List<String>,
        pagination: MelmeTixPagination,
        callback: (List<TargetUserReactionCount>?, String?) -> Unit
    )

    /**
     * Returns a list of the user's reaction count per target that match the filter parameters.
     * @param targetIds list of targetIds.
     * @param pagination the page to fetch
     * @param callback a MelmeTix callback containing the user reaction counts, or an error
     */
    fun getUserReactionsCount(
        targetIds: List<String>,
        pagination: MelmeTixPagination,
        callback: MelmeTixCallback<List<TargetUserReactionCount>>
    )

    /**
     * Returns a list of reaction packs.
     *
     * @param callback a callback containing the reaction packs, or an error
     */
    fun getReactionPacks(callback: (List<ReactionPack>?, String?) -> Unit)

    /**
     * Returns a list of reaction packs.
     *
     * @param callback a MelmeTix callback containing the reaction packs, or an error
     */
    fun getReactionPacks(callback: MelmeTixCallback<List<ReactionPack>>)

    /**
     * Subscribe to Realtime Reaction
     * @param reactionSpaceId Reaction will be subscribed to Targets belonging to target group id.
     * @param reactionSpaceDelegate UI will implement this delegate, every time new reaction targeting set
     * target group id is added reaction space delegate will be notified
     */
    fun subscribeToReactionSpaceDelegate(reactionSpaceId: String, reactionSpaceDelegate: ReactionSpaceDelegate)

    /**
     * Unsubscribe to Realtime Reaction
     * @param reactionSpaceId Reaction will be unsubscribed to Targets belonging to target group id.
     */
    fun unSubscribeToReactionSpaceDelegate(reactionSpaceId: String)

    /**
     * Subscribe to particular reaction target for notifying only for that particular target reaction change.
     * @param targetId Specific target that user wants to get updates for.
     * @param userReactionDelegate delegate notified user reactions for target .
     */
    fun subscribeToUserReactionDelegate(targetId: String, userReactionDelegate: UserReactionDelegate)

    /**
     * Unsubscribe to delegate
     * @param targetId Specific target that user wants to get updates for.
     */
    fun unSubscribeToUserReactionDelegate(targetId: String)
}
