/*
 * Creates and fetches video rooms over the network on behalf of the current profile. Each
 * lambda-based method runs inside safeCallBack, which hands its block the current profile and SDK
 * configuration; the block sends the request and turns the response into a VideoRoom with
 * processResult. The MelmeTixCallback overloads convert their callback and reuse the lambda path,
 * so both forms send identical requests.
 */
package com.melmetix.engagementsdk.video

import com.melmetix.BaseClient
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.toNewCallback
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.video.model.VideoRoom
import com.melmetix.network.NetworkApiClient
import com.melmetix.serialization.processResult
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope

class InternalMelmeTixVideoClient(
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    uiScope: CoroutineScope,
    sdkScope: CoroutineScope,
    private val networkApiClient: NetworkApiClient
) : BaseClient(configurationOnce, currentProfileOnce, sdkScope, uiScope),
    MelmeTixVideoClient {

    override fun createVideoRoom(
        request: CreateVideoRoomRequest,
        melmeTixCallback: (VideoRoom?, String?) -> Unit
    ) {
        // The request is serialized to JSON and posted to the configured video room URL,
        // authorized with the profile's access token.
        safeCallBack(melmeTixCallback) { (currentProfile, currentConfig) ->
            val result =
                networkApiClient.post(
                    currentConfig.videoRoomUrl,
                    request.toJsonString(),
                    currentProfile.accessToken
                )

            result
                .processResult<VideoRoom>()
        }
    }

    override fun getVideoRoom(
        id: String,
        melmeTixCallback: (VideoRoom?, String?) -> Unit
    ) {

        safeCallBack(melmeTixCallback) { (currentProfile, currentConfig) ->
            val videoRoomDetailUrl = currentConfig.videoRoomDetailUrlTemplate.replace("{video_room_id}", id)

            val result = networkApiClient.get(
                videoRoomDetailUrl,
                currentProfile.accessToken
            )

            result
                .processResult<VideoRoom>()
        }
    }

    override fun createVideoRoom(
        request: CreateVideoRoomRequest,
        melmeTixCallback: MelmeTixCallback<VideoRoom>
    ) {
        // Adapts the MelmeTixCallback to the lambda form so both overloads share one request path.
        createVideoRoom(request, melmeTixCallback.toNewCallback())
    }

    override fun getVideoRoom(
        id: String,
        melmeTixCallback: MelmeTixCallback<VideoRoom>
    ) {
        getVideoRoom(id, melmeTixCallback.toNewCallback())
    }
}
