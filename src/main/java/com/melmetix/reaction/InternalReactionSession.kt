/*
 * A session on one reaction space. space() fetches the space's details, which supply its URLs, its
 * realtime channel and its pack ids. Each delegate subscription calls listen(), which awaits the
 * realtime client. Building that client also starts collecting its messages into onRealtimeEvent
 * and subscribes to the space's channel. onRealtimeEvent fans each matching event out to the
 * stored delegates on uiScope. Request methods get the profile and configuration pair from
 * safeCallBack, and listings remember their last page.
 */
package com.melmetix.reaction

import com.melmetix.BaseClient
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.toNewCallback
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.engagementsdk.reaction.MelmeTixReactionSession
import com.melmetix.engagementsdk.reaction.ReactionSpaceDelegate
import com.melmetix.engagementsdk.reaction.UserReactionDelegate
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import com.melmetix.engagementsdk.reaction.models.TargetUserReactionCount
import com.melmetix.engagementsdk.reaction.models.UserReaction
import com.melmetix.network.NetworkApiClient
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.realtime.RealTimeMessagingClientConfig
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.suspendLazy
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Realtime events on a reaction space's channel: a user reaction added or removed, the space updated. */
internal const val USER_REACTION_ADDED = "user-reaction-added"
internal const val USER_REACTION_REMOVED = "user-reaction-removed"
internal const val REACTION_SPACE_UPDATED = "reaction-space-updated"

/**
 * The user reactions of one reaction space, through the repositories with the space's own urls
 * (its details are read once). Delegates are kept under the id they are subscribed with; from the
 * first one on, the space's realtime channel is listened to and every delegate is told of each
 * reaction added or removed in the space, or of the space's updates, on the UI scope.
 */
internal class InternalReactionSession(
    private val reactionSpaceId: String,
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    private val sdkScope: CoroutineScope,
    private val uiScope: CoroutineScope,
    private val networkApiClient: NetworkApiClient,
    private val errorDelegate: ErrorDelegate?
) : BaseClient(configurationOnce, currentProfileOnce, sdkScope, uiScope), MelmeTixReactionSession {

    /**
     * Keyed by the id given at subscribe. The key only decides replacement and removal, because
     * every stored delegate hears every space update. The map is concurrent because subscribe may
     * run while events are being delivered.
     */
    private val spaceDelegates = ConcurrentHashMap<String, ReactionSpaceDelegate>()
    /**
     * Keyed by targetId, but onRealtimeEvent does not filter by target, so each delegate hears
     * every reaction in this space.
     */
    private val userReactionDelegates = ConcurrentHashMap<String, UserReactionDelegate>()
    /**
     * The last pages of the reaction listing and the count listing; there is one of each, whatever
     * filters or target ids were used.
     */
    private var reactionPage: PaginationResponse<UserReaction>? = null
    private var countPage: PaginationResponse<TargetUserReactionCount>? = null

    private fun Pair<MelmeTixProfile, SdkConfiguration>.spaces() = ReactionRepository(
        first.accessToken, second.clientId, second.reactionSpacesUrl, second.reactionSpaceDetailUrlTemplate, networkApiClient
    )

    private fun Pair<MelmeTixProfile, SdkConfiguration>.packs() = ReactionPackRepository(
        first.accessToken, second.reactionPackDetailUrlTemplate, second.reactionPacksUrl, networkApiClient
    )

    /**
     * Fetched when first needed and then reused; it supplies the URLs, the channel and the pack
     * ids used below.
     */
    private val space = suspendLazy { configurationProfilePairOnce().spaces().reactionSpaceDetail(reactionSpaceId) }

    private val realtime = suspendLazy {
        val (profile, config) = configurationProfilePairOnce()
        // A missing realtime key throws MelmeTixException here, and listen passes the failure text
        // to errorDelegate, if one was given.
        val client = RealTimeMessagingClient.getInstance(
            RealTimeMessagingClientConfig(
                subscriberKey = config.pubNubKey ?: throw MelmeTixException("No realtime key"),
                authKey = profile.accessToken,
                uuid = profile.id,
                publishKey = config.pubnubPublishKey,
                origin = config.pubnubOrigin,
                pubnubHeartbeatInterval = config.pubnubHeartbeatInterval,
                pubnubPresenceTimeout = config.pubnubPresenceTimeout
            ),
            sdkScope
        )
        // The collector runs on sdkScope, and unsubscribing delegates does not stop it.
        sdkScope.launch { client.messageClientFlow.collect { onRealtimeEvent(it) } }
        // Reading space() here fetches the space details if no earlier call has done so.
        client.subscribe(listOf(space().reactionSpaceChannel))
        client
    }

    private fun onRealtimeEvent(message: RealTimeClientMessage) {
        when (message.event) {
            USER_REACTION_ADDED, USER_REACTION_REMOVED -> {
                val reaction = getGson().fromJson(message.payload, UserReaction::class.java)
                // Reactions of any other space that arrive on the channel are dropped.
                if (reaction.reactionSpaceId != reactionSpaceId) return
                userReactionDelegates.values.forEach {
                    // One launch per delegate, so each delegate runs on uiScope apart from the
                    // others.
                    uiScope.launch {
                        if (message.event == USER_REACTION_ADDED) it.onReactionAdded(reaction) else it.onReactionRemoved(reaction)
                    }
                }
            }
            REACTION_SPACE_UPDATED -> {
                val updated = getGson().fromJson(message.payload, ReactionSpace::class.java)
                spaceDelegates.values.forEach { uiScope.launch { it.onReactionSpaceUpdated(updated) } }
            }
        }
    }

    /**
     * Called on each subscribe; it only awaits realtime. The client it yields is not passed on,
     * and a failure reaches errorDelegate.
     */
    private fun listen() = safeCallBack({ _: RealTimeMessagingClient?, error: String? -> error?.let { errorDelegate?.onError(it) } }) {
        realtime()
    }

    /** null = the first page; NEXT/PREVIOUS without such a link end the listing. */
    private fun <T> pageUrl(last: PaginationResponse<T>?, pagination: MelmeTixPagination): String? = when {
        // Null here makes the callers below fall back on the space's own URL. For example, FIRST
        // always restarts at userReactionsUrl.
        last == null || pagination == MelmeTixPagination.FIRST -> null
        // A stored page with no next link throws before any request is sent, and the stored page
        // stays.
        pagination == MelmeTixPagination.NEXT -> last.next ?: throw Exception("No More data to load")
        else -> last.previous ?: throw Exception("No More data to load")
    }

    override fun addUserReaction(targetId: String, reactionId: String, reactionSpaceId: String?, callback: (UserReaction?, String?) -> Unit) =
        safeCallBack(callback) {
            // The parameter shadows the session's space id. When it is given, that space's details
            // are fetched fresh and its URL and id are used, so the reaction can go to another
            // space. When it is null, the session's own space is used.
            val space = reactionSpaceId?.let { id -> it.spaces().reactionSpaceDetail(id) } ?: space()
            it.spaces().addUserReaction(space.userReactionsUrl, space.id, targetId, reactionId)
        }

    override fun addUserReaction(targetId: String, reactionId: String, reactionSpaceId: String?, callback: MelmeTixCallback<UserReaction>) =
        addUserReaction(targetId, reactionId, reactionSpaceId, callback.toNewCallback())

    override fun removeUserReaction(userReactionId: String, callback: (MelmeTixEmptyResponse?, String?) -> Unit) =
        safeCallBack(callback) {
            // The {user_reaction_id} placeholder in the space's template is replaced by the given
            // id to form the URL.
            it.spaces().deleteUserReaction(space().userReactionDetailUrlTemplate.replace("{user_reaction_id}", userReactionId))
        }

    override fun removeUserReaction(userReactionId: String, callback: MelmeTixCallback<Unit>) =
        removeUserReaction(userReactionId) { response, error -> callback.onResponse(response?.let { }, error) }

    override fun getUserReactions(
        pagination: MelmeTixPagination,
        targetId: String?,
        reactionId: String?,
        userId: String?,
        callback: (List<UserReaction>?, String?) -> Unit
    ) = safeCallBack(callback) {
        // FIRST, or having no earlier page, uses the space's userReactionsUrl. NEXT and PREVIOUS
        // use the stored page's link, whichever filters produced it.
        val url = pageUrl(reactionPage, pagination) ?: space().userReactionsUrl
        // The filters are sent with every page, and the new page replaces reactionPage.
        it.spaces().getListOfUserReactions(url, reactionSpaceId, null, targetId, reactionId, userId)
            .also { page -> reactionPage = page }
            .results
    }

    override fun getUserReactions(
        pagination: MelmeTixPagination,
        targetId: String?,
        reactionId: String?,
        userId: String?,
        callback: MelmeTixCallback<List<UserReaction>>
    ) = getUserReactions(pagination, targetId, reactionId, userId, callback.toNewCallback())

    override fun getUserReactionsCount(
        targetIds: List<String>,
        pagination: MelmeTixPagination,
        callback: (List<TargetUserReactionCount>?, String?) -> Unit
    ) = safeCallBack(callback) {
        // Pages the same way as the user reactions, but starts from userReactionsCountUrl and
        // stores into countPage.
        val url = pageUrl(countPage, pagination) ?: space().userReactionsCountUrl
        it.spaces().getReactionsCounts(url, reactionSpaceId, targetIds).also { page -> countPage = page }.results
    }

    override fun getUserReactionsCount(
        targetIds: List<String>,
        pagination: MelmeTixPagination,
        callback: MelmeTixCallback<List<TargetUserReactionCount>>
    ) = getUserReactionsCount(targetIds, pagination, callback.toNewCallback())

    /** The packs the space offers. */
    override fun getReactionPacks(callback: (List<ReactionPack>?, String?) -> Unit) =
        safeCallBack(callback) { space().reactionPackIds.map { id -> it.packs().getReactionPackDetails(id) } }

    override fun getReactionPacks(callback: MelmeTixCallback<List<ReactionPack>>) =
        getReactionPacks(callback.toNewCallback())

    /**
     * A delegate under an existing id is replaced, and listen runs on every subscribe of either
     * delegate kind.
     */
    override fun subscribeToReactionSpaceDelegate(reactionSpaceId: String, reactionSpaceDelegate: ReactionSpaceDelegate) {
        spaceDelegates[reactionSpaceId] = reactionSpaceDelegate
        listen()
    }

    /**
     * Removing the last delegate leaves the realtime subscription and its collector running.
     */
    override fun unSubscribeToReactionSpaceDelegate(reactionSpaceId: String) {
        spaceDelegates.remove(reactionSpaceId)
    }

    override fun subscribeToUserReactionDelegate(targetId: String, userReactionDelegate: UserReactionDelegate) {
        userReactionDelegates[targetId] = userReactionDelegate
        listen()
    }

    override fun unSubscribeToUserReactionDelegate(targetId: String) {
        userReactionDelegates.remove(targetId)
    }
}
