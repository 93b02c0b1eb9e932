/*
 * Wraps reaction-space and user-reaction REST calls in suspend functions. Each one builds a URL,
 * plus an optional list of query pairs or a JSON body, and hands them to the network client
 * together with the stored auth key. Every response goes through processResult to produce the
 * typed model, a pagination page or an empty response. Reaction-space calls use either the fixed
 * list URL or the detail template with the space id filled in, while user-reaction calls take
 * their URL from the caller. The class holds only vals, so its calls need no particular order.
 */
package com.melmetix.reaction

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.models.TargetUserReactionCount
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.network.NetworkApiClient
import com.melmetix.serialization.processResult
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.PaginationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * client_id goes with the create, add, list and count calls, except a reaction-space list fetched
 * through an explicit url. The detail, update and delete calls send only the auth key.
 */
internal class ReactionRepository(
    private val authKey: String,
    private val clientId: String,
    private val reactionSpacesUrl: String,
    private val reactionSpaceDetailUrlTemplate: String,
    private val networkApiClient: NetworkApiClient
) {

    suspend fun getListOfReactionSpaces(
        url: String? = null,
        targetGroupId: String? = null,
        reactionSpaceId: String? = null,
    ): PaginationResponse<ReactionSpace> {
        val query = mutableListOf<Pair<String, String>>()
        // Query parameters are only added when falling back to the default url
        val finalUrl = url ?: reactionSpacesUrl.also {
            // Example: url null, targetGroupId "g1" and reactionSpaceId null give
            // reactionSpacesUrl with query [client_id, target_group_id=g1]. An empty-string id is
            // still added here.
            query.add("client_id" to clientId)
            if (targetGroupId != null) {
                query.add("target_group_id" to targetGroupId)
            }
            if (reactionSpaceId != null) {
                query.add("reaction_space_id" to reactionSpaceId)
            }
        }
        return networkApiClient.get(finalUrl, authKey, query)
            .processResult()
    }

    suspend fun createReactionSpace(
        name: String? = null,
        targetGroupId: String,
        reactionPackIds: List<String>
    ): ReactionSpace {
        return networkApiClient.post(
            reactionSpacesUrl,
            (
                hashMapOf(
                    "client_id" to clientId,
                    "target_group_id" to targetGroupId,
                    "reaction_pack_ids" to reactionPackIds
                ).apply {
                    // The name key is absent from the body when name is null, rather than being
                    // sent as null.
                    name?.let {
                        put("name", it)
                    }
                }
            ).toJsonString(),
            authKey
        ).processResult()
    }

    suspend fun deleteReactionSpace(id: String): MelmeTixEmptyResponse = networkApiClient.delete(
        reactionSpaceDetailUrlTemplate.replace("{reaction_space_id}", id),
        authKey
    ).processResult()

    suspend fun reactionSpaceDetail(id: String): ReactionSpace {
        return networkApiClient.get(
            reactionSpaceDetailUrlTemplate.replace("{reaction_space_id}", id),
            authKey
        ).processResult()
    }

    suspend fun updateReactionSpace(id: String, reactionPackIds: List<String>): ReactionSpace {
        return networkApiClient.patch(
            reactionSpaceDetailUrlTemplate.replace("{reaction_space_id}", id),
            (mapOf("reaction_pack_ids" to reactionPackIds)).toJsonString(),
            authKey
        ).processResult()
    }

    suspend fun getListOfUserReactions(
        url: String,
        reactionSpaceId: String?,
        targetGroupId: String?,
        targetId: String?,
        reactionId: String?,
        reactedById: String?,
    ): PaginationResponse<UserReaction> {
        val query = mutableListOf<Pair<String, String>>()
        query.add("client_id" to clientId)
        // isNullOrEmpty skips both null and "" filters, so an empty string leaves that parameter
        // out entirely.
        if (!reactionSpaceId.isNullOrEmpty()) {
            query.add("reaction_space_id" to reactionSpaceId)
        }
        if (!targetGroupId.isNullOrEmpty()) {
            query.add("target_group_id" to targetGroupId)
        }
        if (!targetId.isNullOrEmpty()) {
            query.add("target_id" to targetId)
        }
        if (!reactionId.isNullOrEmpty()) {
            query.add("reaction_id" to reactionId)
        }
        if (!reactedById.isNullOrEmpty()) {
            query.add("reacted_by_id" to reactedById)
        }
        return networkApiClient.get(url, authKey, query)
            .processResult()
    }

    suspend fun addUserReaction(
        url: String,
        reactionSpaceId: String,
        targetId: String,
        reactionId: String,
        customData: String? = null
    ): UserReaction {
        return networkApiClient.post(
            url,
            (
                hashMapOf(
                    "target_id" to targetId,
                    "client_id" to clientId,
                    "reaction_id" to reactionId,
                    "reaction_space_id" to reactionSpaceId
                ).apply {
                    // custom_data is omitted only when null. An empty string is still put into the
                    // body.
                    if (customData != null) {
                        put("custom_data", customData)
                    }
                }
            ).toJsonString(),
            authKey
        ).processResult()
    }

    suspend fun deleteUserReaction(url: String): MelmeTixEmptyResponse {
        // Only this call switches to Dispatchers.IO. The caller stays suspended until the delete
        // and processResult finish.
        return withContext(Dispatchers.IO) {
            networkApiClient.delete(url, authKey).processResult()
        }
    }

    suspend fun getReactionsCounts(url: String, reactionSpaceId: String, targetIds: List<String>): PaginationResponse<TargetUserReactionCount> {
        val query = mutableListOf<Pair<String, String>>()
        query.add("client_id" to clientId)
        query.add("reaction_space_id" to reactionSpaceId)
        // Each target id becomes its own target_id pair, so ["a","b"] gives target_id=a and
        // target_id=b. An empty list sends only client_id and reaction_space_id.
        targetIds.forEach {
            query.add("target_id" to it)
        }
        return networkApiClient.get(url, authKey, query).processResult()
    }

}
