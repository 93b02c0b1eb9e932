/*
 * Fetches leaderboard details, a profile's entry on a leaderboard, and LeaderboardClient objects
 * for the current profile. Each call runs through BaseClient's safeCallBack. The entry and client
 * calls hand the work to helper objects built with this client and invoke them with the profile
 * and configuration pair. The leaderboards() extension builds a new client from the SDK's
 * configuration, current profile, scopes and network client.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.BaseClient
import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.profile
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.core.data.models.LeaderBoardDelegate
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
import com.melmetix.engagementsdk.core.data.models.LeaderboardClient
import com.melmetix.network.NetworkApiClient
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope

/** Leaderboards: their details, a profile's entry, and the current profile's placements. */
class InternalMelmeTixLeaderBoardClient(
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    sdkScope: CoroutineScope,
    uiScope: CoroutineScope,
    internal val networkApiClient: NetworkApiClient
) : BaseClient(configurationOnce, currentProfileOnce, sdkScope, uiScope) {

    /** Must be set before getLeaderboardClients, which hands it to every client it builds. */
    var leaderboardDelegate: LeaderBoardDelegate? = null

    /**
     * Hands safeCallBack a LeaderBoardInvokeParam instead of a block.
     */
    fun getLeaderBoardDetails(leaderBoardId: String, callback: (LeaderBoardResource?, String?) -> Unit) =
        safeCallBack(callback, LeaderBoardInvokeParam(leaderBoardId, this))

    /**
     * Builds a helper object for the leaderboard and profile and invokes it with the pair
     * safeCallBack supplies.
     */
    fun getLeaderBoardEntryForProfile(leaderBoardId: String, profileId: String, callback: (LeaderBoardEntry?, String?) -> Unit) =
        safeCallBack(callback) { LeaderBoardEntryForProfileFetcher(leaderBoardId, this, profileId)(it) }

    /**
     * Builds one LeaderboardClient per id, in the order of leaderBoardIds and one after another
     * inside a single block. Each helper gets the whole list and its index, and an empty list
     * yields an empty result.
     */
    fun getLeaderboardClients(leaderBoardIds: List<String>, callback: (List<LeaderboardClient>?, String?) -> Unit) =
        safeCallBack(callback) { pair -> leaderBoardIds.indices.map { GetLeaderboardClients2(leaderBoardIds, it, this)(pair) } }
}

/** The leaderboards of this SDK instance; a new client per call. */
fun MelmeTixKotlin.leaderboards(): InternalMelmeTixLeaderBoardClient =
    InternalMelmeTixLeaderBoardClient(sdkConfigurationOnce, profile().currentProfileOnce, sdkScope, uiScope, networkClient)
