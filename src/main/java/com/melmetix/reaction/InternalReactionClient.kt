/*
 * Implements the reaction client for reaction spaces and packs. Each call goes through
 * safeCallBack, whose block receives the profile and configuration pair. spaces() and packs() turn
 * that pair into a new repository on each call. Listing calls store the page they got, so that the
 * next NEXT or PREVIOUS call follows that page's link.
 */
package com.melmetix.reaction

import com.melmetix.BaseClient
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.toNewCallback
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.engagementsdk.reaction.MelmeTixReactionClient
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.network.NetworkApiClient
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Reaction spaces and packs through the repositories, built per call from the configuration's
 * urls and the profile's token. Listings remember their last page per filter for NEXT/PREVIOUS.
 */
internal class InternalReactionClient(
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    sdkScope: CoroutineScope,
    uiScope: CoroutineScope,
    private val networkApiClient: NetworkApiClient
) : BaseClient(configurationOnce, currentProfileOnce, sdkScope, uiScope), MelmeTixReactionClient {

    /**
     * Holds the last page for each space filter, keyed as targetGroupId/reactionSpaceId. For
     * example, group g1 with no space id is stored under g1/null, so each filter pages on its own.
     */
    private val spacePages = mutableMapOf<String, PaginationResponse<ReactionSpace>>()
    /**
     * One last page, shared by every pack listing made through this client.
     */
    private var packPage: PaginationResponse<ReactionPack>? = null

    private fun Pair<MelmeTixProfile, SdkConfiguration>.spaces() = ReactionRepository(
        first.accessToken, second.clientId, second.reactionSpacesUrl, second.reactionSpaceDetailUrlTemplate, networkApiClient
    )

    private fun Pair<MelmeTixProfile, SdkConfiguration>.packs() = ReactionPackRepository(
        first.accessToken, second.reactionPackDetailUrlTemplate, second.reactionPacksUrl, networkApiClient
    )

    /** null = the first page; NEXT/PREVIOUS without such a link end the listing. */
    private fun <T> pageUrl(last: PaginationResponse<T>?, pagination: MelmeTixPagination): String? = when {
        // With no stored page, every direction, even NEXT or PREVIOUS, starts again at the first
        // page.
        last == null || pagination == MelmeTixPagination.FIRST -> null
        // For example, a stored page whose next is null makes NEXT throw before any request is
        // sent, so the stored page is kept.
        pagination == MelmeTixPagination.NEXT -> last.next ?: throw Exception("No More data to load")
        else -> last.previous ?: throw Exception("No More data to load")
    }

    /**
     * Builds a new space from the request's name, target group and pack ids.
     */
    override fun createReactionSpace(request: CreateReactionSpaceRequest, callback: (ReactionSpace?, String?) -> Unit) =
        safeCallBack(callback) { it.spaces().createReactionSpace(request.name, request.targetGroupId, request.reactionPackIds) }

    override fun createReactionSpace(name: String?, targetGroupId: String, reactionPackIds: List<String>, callback: MelmeTixCallback<ReactionSpace>) =
        createReactionSpace(CreateReactionSpaceRequest(name, targetGroupId, reactionPackIds), callback.toNewCallback())

    /**
     * Replaces the pack ids of the space with the given id.
     */
    override fun updateReactionSpace(request: UpdateReactionSpaceRequest, callback: (ReactionSpace?, String?) -> Unit) =
        safeCallBack(callback) { it.spaces().updateReactionSpace(request.id, request.reactionsPackIds) }

    override fun updateReactionSpace(id: String, reactionPackIds: List<String>, callback: MelmeTixCallback<ReactionSpace>) =
        updateReactionSpace(UpdateReactionSpaceRequest(id, reactionPackIds), callback.toNewCallback())

    override fun getReactionSpaceDetails(id: String, callback: (ReactionSpace?, String?) -> Unit) =
        safeCallBack(callback) { it.spaces().reactionSpaceDetail(id) }

    override fun getReactionSpaceDetails(id: String, callback: MelmeTixCallback<ReactionSpace>) =
        getReactionSpaceDetails(id, callback.toNewCallback())

    override fun getReactionSpaces(request: GetReactionSpaceRequest, callback: (List<ReactionSpace>?, String?) -> Unit) =
        safeCallBack(callback) {
            // Only the target group and the space id form the key. The pagination direction is not
            // part of it, so FIRST and NEXT share one entry.
            val key = "${request.targetGroupId}/${request.reactionSpaceId}"
            // The returned page replaces the stored one only after a successful request, and the
            // caller gets just its results.
            it.spaces().getListOfReactionSpaces(pageUrl(spacePages[key], request.pagination), request.targetGroupId, request.reactionSpaceId)
                .also { page -> spacePages[key] = page }
                .results
        }

    override fun getReactionSpaces(name: String?, targetGroupId: String?, pagination: MelmeTixPagination, callback: MelmeTixCallback<List<ReactionSpace>>) =
        getReactionSpaces(GetReactionSpaceRequest(targetGroupId = targetGroupId, pagination = pagination), callback.toNewCallback())

    override fun deleteReactionSpace(reactionSpaceId: String, callback: (MelmeTixEmptyResponse?, String?) -> Unit) =
        safeCallBack(callback) { it.spaces().deleteReactionSpace(reactionSpaceId) }

    /**
     * A non-null empty response becomes Unit, a null one stays null, and the error text is passed
     * on unchanged.
     */
    override fun deleteReactionSpace(reactionSpaceId: String, callback: MelmeTixCallback<Unit>) =
        deleteReactionSpace(reactionSpaceId) { response, error -> callback.onResponse(response?.let { }, error) }

    override fun getReactionPacks(pagination: MelmeTixPagination, callback: (List<ReactionPack>?, String?) -> Unit) =
        safeCallBack(callback) {
            // The page goes into packPage, so a later NEXT continues whichever pack listing ran
            // last.
            it.packs().getReactionPacks(pageUrl(packPage, pagination)).also { page -> packPage = page }.results
        }

    override fun getReactionPacks(pagination: MelmeTixPagination, callback: MelmeTixCallback<List<ReactionPack>>) =
        getReactionPacks(pagination, callback.toNewCallback())

    override fun getReactionPackDetails(id: String, callback: (ReactionPack?, String?) -> Unit) =
        safeCallBack(callback) { it.packs().getReactionPackDetails(id) }

    override fun getReactionPackDetails(id: String, callback: MelmeTixCallback<ReactionPack>) =
        getReactionPackDetails(id, callback.toNewCallback())
}
