/*
 * Implements the profile client over NetworkApiClient: it loads or creates the current profile,
 * edits its nickname, custom data and picture, and manages profile blocking. Every operation goes
 * through currentProfileOnce, which yields the profile id, access token and endpoint URLs that the
 * request needs, and each reply is turned into a typed value by processResult. Each
 * lambda-callback method runs its work inside safeCallBack, and each MelmeTixCallback overload
 * converts its callback with toNewCallback and delegates to the lambda form. State shared across
 * calls is the pending picture URL, merged into every profile load, and the last page of blocked
 * profiles, which NEXT and PREVIOUS pagination read.
 */
package com.melmetix.common.clients

import com.melmetix.common.AccessTokenDelegate
import com.melmetix.common.model.BlockedInfo
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.toNewCallback
import com.melmetix.serialization.processResult
import com.melmetix.common.utils.toStream
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.Stream
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkApiClient
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import com.melmetix.utils.suspendLazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class InternalMelmeTixProfileClientImpl(
    sdkConfigurationOnce: Once<SdkConfiguration>,
    sdkScope: CoroutineScope,
    uiScope: CoroutineScope,
    private val networkApiClient: NetworkApiClient,
    private val accessTokenDelegate: AccessTokenDelegate
) : InternalMelmeTixProfileBaseClient(sdkConfigurationOnce, sdkScope, uiScope),
    MelmeTixProfileClient {

    // Fetches the stored profile, or creates a new one when no access token is stored yet
    override val currentProfileOnce: Once<MelmeTixProfile> = suspendLazy {
        // The stored token decides the branch below: a null or empty token means no profile has
        // been created on this device yet.
        val accessToken = accessTokenDelegate.getAccessToken()
        val configuration = sdkConfigurationOnce()
        log { "accessToken present: ${!accessToken.isNullOrEmpty()}" }
        // With no token, a POST to profileUrl creates a profile; otherwise a GET with the token
        // fetches the existing one.
        val profile = if (accessToken.isNullOrEmpty()) {
            log(LogLevel.Error) { "profile" }
            networkApiClient.post(
                path = configuration.profileUrl
            ).processResult<MelmeTixProfile>().apply {
                // Persisting the token from the newly created profile lets later loads take the
                // GET branch instead of creating another profile.
                accessTokenDelegate.storeAccessToken(this.accessToken)
            }
        } else {
            // The fetched profile is copied with the token that was used, so every later request
            // built from it carries that token.
            networkApiClient.get(
                url = configuration.profileUrl,
                accessToken = accessToken,
            ).processResult<MelmeTixProfile>().copy(accessToken = accessToken)
        }
        // userPic always comes from currentProfilePic, replacing whatever the server sent; while
        // no picture has been set, this is null.
        profile.copy(userPic = currentProfilePic)
    }

    /**
     * The user and profile members are the same objects under two names, so both observe one
     * shared load.
     */
    override val currentUserOnce: Once<MelmeTixProfile> = currentProfileOnce

    override val currentProfileFlow: Flow<MelmeTixProfile> = currentProfileOnce.flow()

    override val currentUserFlow: Flow<MelmeTixProfile> = currentProfileFlow

    override val profileStream: Stream<MelmeTixProfile> =
        currentProfileOnce.flow().toStream(uiScope)

    override val userStream: Stream<MelmeTixProfile> = profileStream


    /**
     * Only written by updateChatUserPic and only read when currentProfileOnce builds a profile, so
     * a new picture shows up on the next profile load.
     */
    private var currentProfilePic: String? = null

    override fun getCurrentUserDetails(melmeTixCallback: (MelmeTixProfile?, String?) -> Unit) {
        safeCallBack(melmeTixCallback) {
            currentProfileOnce.invoke(true)
        }
    }

    override fun getCurrentUserDetails(melmeTixCallback: MelmeTixCallback<MelmeTixProfile>) =
        getCurrentUserDetails(melmeTixCallback.toNewCallback())

    override fun updateChatUserPic(url: String?, callback: (MelmeTixProfile?, String?) -> Unit) {
        safeCallBack(callback) {
            // The URL is stored before the profile is requested so that the copy step in
            // currentProfileOnce can apply it.
            currentProfilePic = url
            currentProfileOnce.invoke(true)
        }
    }

    override fun updateChatNickname(nickname: String, callback: (MelmeTixProfile?, String?) -> Unit) {
        safeCallBack(callback) {
            log { "nickname: $nickname" }
            // The profile supplies the id for the payload and the token; the URL comes from the
            // value safeCallBack passes in as it.
            val currentProfileData = currentProfileOnce()
            val networkResult = networkApiClient.patch(
                path = it.profileUrl,
                payload = mapOf(
                    "id" to currentProfileData.id,
                    "nickname" to nickname
                ).toJsonString(),
                accessToken = currentProfileData.accessToken
            )
            // The reply body is read as Unit, so a failing reply surfaces through processResult,
            // and the updated profile is then requested again.
            networkResult.processResult<Unit>()
            currentProfileOnce.invoke(true)
        }
    }

    /**
     * Sends customData as a single custom_data string field, following the same patch-then-request
     * flow as updateChatNickname.
     */
    override fun updateUserCustomData(
        customData: String,
        melmeTixCallback: (MelmeTixProfile?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            val currentProfileData = currentProfileOnce()
            val networkResult = networkApiClient.patch(
                path = it.profileUrl,
                payload = mapOf(
                    "id" to currentProfileData.id,
                    "custom_data" to customData
                ).toJsonString(),
                accessToken = currentProfileData.accessToken
            )
            networkResult.processResult<Unit>()
            currentProfileOnce.invoke(true)
        }
    }

    override fun updateChatNickname(
        nickname: String,
        callback: MelmeTixCallback<MelmeTixProfile>
    ) = updateChatNickname(nickname, callback.toNewCallback())

    override fun updateUserCustomData(
        customData: String,
        melmeTixCallback: MelmeTixCallback<MelmeTixProfile>
    ) = updateUserCustomData(customData, melmeTixCallback.toNewCallback())
    /**
     * Last page of blocked profiles, kept between calls so that NEXT and PREVIOUS can follow its
     * links.
     */
    private var blockedProfileResponse: PaginationResponse<BlockedInfo>? = null
    /**
     * Written by getProfileBlockIds and returned by it.
     */
    private var blockProfileIdsResponse: PaginationResponse<String>? = null

    /**
     * Posts the id to block and returns the BlockedInfo record the server creates.
     */
    override fun blockProfile(profileId: String, melmeTixCallback: (BlockedInfo?, String?) -> Unit) {
        safeCallBack(melmeTixCallback) {
            val currentProfileData = currentProfileOnce()
            val networkResult = networkApiClient.post(
                path = currentProfileData.blockProfileUrl,
                payload = mapOf("blocked_profile_id" to profileId).toJsonString(),
                accessToken = currentProfileData.accessToken
            )
            networkResult.processResult<BlockedInfo>()
        }
    }

    override fun unBlockProfile(
        blockId: String,
        melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            val currentProfileData = currentProfileOnce()
            // The block id is appended with a trailing slash, so a blockProfileUrl ending in a
            // slash and blockId 42 gives that URL followed by 42/.
            val networkResult = networkApiClient.delete(
                path = currentProfileData.blockProfileUrl + "$blockId/",
                accessToken = currentProfileData.accessToken
            )
            networkResult.processResult<MelmeTixEmptyResponse>()
        }
    }

    override fun getBlockedProfileList(
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<BlockedInfo>?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            val currentProfileData = currentProfileOnce()
            // FIRST builds the URL from the template; NEXT and PREVIOUS reuse links from the
            // stored page. A null link, or NEXT or PREVIOUS called before any FIRST, throws "No
            // More data to load".
            val url = when (melmeTixPagination) {
                // Replacing the placeholder with an empty string asks for the whole list instead
                // of one blocked profile.
                MelmeTixPagination.FIRST -> currentProfileData.blockProfileListTemplate.replace(
                    "{blocked_profile_id}",
                    ""
                )
                MelmeTixPagination.NEXT -> blockedProfileResponse?.next
                MelmeTixPagination.PREVIOUS -> blockedProfileResponse?.previous
            } ?: throw MelmeTixException("No More data to load")
            val networkResult =
                networkApiClient.get(
                    url = url,
                    accessToken = currentProfileData.accessToken
                )
            // Each loaded page replaces the stored one, so following NEXT then PREVIOUS goes back
            // to the page before.
            blockedProfileResponse =
                networkResult.processResult<PaginationResponse<BlockedInfo>>()
            blockedProfileResponse?.results ?: throw MelmeTixException("No More data to load")
        }
    }

    override fun getProfileBlockInfo(
        profileId: String,
        melmeTixCallback: (BlockedInfo?, String?) -> Unit
    ) {
        safeCallBack(melmeTixCallback) {
            val currentProfileData = currentProfileOnce()
            val networkResult =
                networkApiClient.get(
                    url = currentProfileData.blockProfileListTemplate.replace(
                        "{blocked_profile_id}",
                        profileId
                    ),
                    accessToken = currentProfileData.accessToken
                )
            // The template filled with profileId gives a filtered list; an empty result yields
            // null, meaning this profile is not blocked.
            networkResult.processResult<PaginationResponse<BlockedInfo>>().results.firstOrNull()
        }
    }

    /**
     * Returns only the ids in the first page of results; no pagination follows them.
     */
    override fun getProfileBlockIds(melmeTixCallback: (List<String>?, String?) -> Unit) {
        safeCallBack(melmeTixCallback) {
            val currentProfileData = currentProfileOnce()
            val networkResult = networkApiClient.get(
                url = currentProfileData.blockedProfileIdsUrl,
                accessToken = currentProfileData.accessToken
            )
            blockProfileIdsResponse = networkResult.processResult<PaginationResponse<String>>()
            blockProfileIdsResponse?.results
        }
    }

    /**
     * The remaining overloads only adapt MelmeTixCallback to the lambda form and delegate.
     */
    override fun blockProfile(
        profileId: String,
        melmeTixCallback: MelmeTixCallback<BlockedInfo>
    ) = blockProfile(profileId, melmeTixCallback.toNewCallback())

    override fun unBlockProfile(
        blockId: String,
        melmeTixCallback: MelmeTixCallback<MelmeTixEmptyResponse>
    ) = unBlockProfile(blockId, melmeTixCallback.toNewCallback())

    override fun getBlockedProfileList(
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<BlockedInfo>>
    ) = getBlockedProfileList(melmeTixPagination, melmeTixCallback.toNewCallback())

    override fun getProfileBlockIds(melmeTixCallback: MelmeTixCallback<List<String>>) =
        getProfileBlockIds(melmeTixCallback.toNewCallback())

    override fun getProfileBlockInfo(
        profileId: String,
        melmeTixCallback: MelmeTixCallback<BlockedInfo>
    ) = getProfileBlockInfo(profileId, melmeTixCallback.toNewCallback())

    override fun updateChatUserPic(url: String?, callback: MelmeTixCallback<MelmeTixProfile>) =
        updateChatUserPic(url, callback.toNewCallback())
}
