package com.melmetix.engagementsdk.reaction

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.network.NetworkApiClient
import com.melmetix.reaction.CreateReactionSpaceRequest
import com.melmetix.reaction.GetReactionSpaceRequest
import com.melmetix.reaction.InternalReactionClient
import com.melmetix.reaction.UpdateReactionSpaceRequest
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope

/**
 * Each operation comes in two forms that reach the same result: one takes a plain lambda receiving
 * (result, error), where the result is null when the error String is set; the other takes a
 * MelmeTixCallback. For deletion the lambda form reports a MelmeTixEmptyResponse and the
 * MelmeTixCallback form reports Unit. In createReactionSpace and getReactionSpaces, defaulted
 * parameters come before required ones, so callers who skip a default must name the arguments that
 * follow it.
 */
interface MelmeTixReactionClient {

    /**
     * Creates a new reaction space.
     *
     * The method registers the input [request] with the server and returns a [ReactionSpace] with details of the new reaction space.
     *
     * @param request the request containing the configuration for the new reaction space
     * @param callback a callback containing the new reaction space, or an error
     */
    fun createReactionSpace(request: CreateReactionSpaceRequest, callback: (ReactionSpace?, String?) -> Unit)

    /**
     * Creates a new reaction space.
     * *
     * @param name user-friendly name for the reaction space.
     * @param targetGroupId Same targetGroupId can be used in multiple reaction space.
     * Identifiers used to identify targets that can be reacted to.
     * @param reactionPackIds List of reactionPackIds allowed in reaction space.
     * User will be able to react to targetId only by these reaction pack.
     * @param callback a MelmeTix callback containing the new reaction space, or an error
     */
    fun createReactionSpace(
        name: String? = null,
        targetGroupId: String,
        reactionPackIds: List<String>,
        callback: MelmeTixCallback<ReactionSpace>
    )

    /**
     * Updates the specified reaction space.
     *
     * @param request the request containing the configuration for the reaction space
     * @param callback a callback containing the updated reaction space, or an error
     */
    fun updateReactionSpace(request: UpdateReactionSpaceRequest, callback: (ReactionSpace?, String?) -> Unit)

    /**
     * Updates the specified reaction space.
     *
     * @param id the id of the reaction space to be updated, rquired
     * @param reactionPackIds List of reactionPackIds allowed in reaction space.
     * User will be able to react to targetId only by these reaction pack.
     * @param callback a MelmeTix callback containing the updated reaction space, or an error
     */
    fun updateReactionSpace(id: String, reactionPackIds: List<String>, callback: MelmeTixCallback<ReactionSpace>)

    /**
     * Returns the specified reaction space.
     *
     * @param id the id of the reaction space
     * @param callback a callback containing the reaction space details, or an error
     */
    fun getReactionSpaceDetails(id: String, callback: (ReactionSpace?, String?) -> Unit)

    /**
     * Returns the specified reaction space.
     *
     * @param id the id of the reaction space
     * @param callback a MelmeTix callback containing the reaction space details, or an error
     */
    fun getReactionSpaceDetails(id: String, callback: MelmeTixCallback<ReactionSpace>)

    /**
     * Returns a paginated list of reaction spaces.
     *
     * Use the optional filter parameters to scope the results. Unused filter parameters should be null.
     *
     * @param request A [GetReactionSpaceRequest] containing the filtering criteria
     * @param callback a callback containing the reaction spaces, or an error
     */
    fun getReactionSpaces(request: GetReactionSpaceRequest, callback: (List<ReactionSpace>?, String?) -> Unit)

    /**
     * *
     * @param name user-friendly name for the reaction space.
     * @param targetGroupId Same targetGroupId can be used in multiple reaction space.
     * Identifiers used to identify targets that can be reacted to.
     * @param pagination
     * @param callback a MelmeTix callback containing the reaction spaces, or an error
     */
    fun getReactionSpaces(
        name: String? = null,
        targetGroupId: String? = null,
        pagination: MelmeTixPagination,
        callback: MelmeTixCallback<List<ReactionSpace>>
    )

    /**
     * Deletes a reaction space.
     * @param reactionSpaceId The reaction space to be deleted
     * @param callback a callback containing an empty response if successful, or an error
     */
    fun deleteReactionSpace(reactionSpaceId: String, callback: (MelmeTixEmptyResponse?, String?) -> Unit)

    /**
     * Deletes a reaction space.
     * @param reactionSpaceId The reaction space to be deleted
     * @param callback a MelmeTix callback containing nothing if successful, or an error
     */
    fun deleteReactionSpace(reactionSpaceId: String, callback: MelmeTixCallback<Unit>)

    /**
     * Returns a paginated list of reaction packs.
     *
     * @param pagination the page to fetch
     * @param callback a callback containing the reaction packs, or an error
     */
    fun getReactionPacks(pagination: MelmeTixPagination, callback: (List<ReactionPack>?, String?) -> Unit)

    /**
     * Returns a paginated list of reaction packs.
     *
     * @param pagination the page to fetch
     * @param callback a MelmeTix callback containing the reaction packs, or an error
     */
    fun getReactionPacks(pagination: MelmeTixPagination, callback: MelmeTixCallback<List<ReactionPack>>)

    /**
     * Returns a reaction pack.
     *
     * @param id the id of the reaction pack
     * @param callback a callback containing the reaction pack, or an error
     */
    fun getReactionPackDetails(id: String, callback: (ReactionPack?, String?) -> Unit)

    /**
     * Returns a reaction pack.
     *
     * @param id the id of the reaction pack
     * @param callback a MelmeTix callback containing the reaction pack, or an error
     */
    fun getReactionPackDetails(id: String, callback: MelmeTixCallback<ReactionPack>)

    /**
     * getInstance is the only way shown to obtain a client, and it hides the internal type behind
     * this interface.
     */
    companion object {
        // Each call builds a new InternalReactionClient, so nothing is shared between clients made
        // by separate calls. The arguments are passed by name, so the swapped order of uiScope and
        // sdkScope cannot mix them up.
        fun getInstance(
            configurationOnce: Once<SdkConfiguration>,
            currentProfileOnce: Once<MelmeTixProfile>,
            sdkScope: CoroutineScope,
            uiScope: CoroutineScope,
            networkApiClient: NetworkApiClient
        ): MelmeTixReactionClient =
            InternalReactionClient(
                configurationOnce = configurationOnce,
                currentProfileOnce = currentProfileOnce,
                uiScope = uiScope,
                sdkScope = sdkScope,
                networkApiClient = networkApiClient
            )
    }
}
