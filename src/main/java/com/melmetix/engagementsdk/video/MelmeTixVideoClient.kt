package com.melmetix.engagementsdk.video

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.video.model.VideoRoom
import com.melmetix.network.NetworkApiClient
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope

/**
 * Each operation comes in two forms: one taking a MelmeTixCallback and one taking a lambda with a
 * nullable room and a nullable string.
 */
interface MelmeTixVideoClient {
    fun createVideoRoom(request: CreateVideoRoomRequest, callback: MelmeTixCallback<VideoRoom>)
    fun createVideoRoom(request: CreateVideoRoomRequest, callback: (VideoRoom?, String?) -> Unit)
    fun getVideoRoom(id: String, callback: MelmeTixCallback<VideoRoom>)
    fun getVideoRoom(id: String, callback: (VideoRoom?, String?) -> Unit)

    companion object {
        // Every call builds a new client and nothing is cached here, so callers who need one
        // shared client must keep the returned instance.
        fun getInstance(
            configurationOnce: Once<SdkConfiguration>,
            currentProfileOnce: Once<MelmeTixProfile>,
            sdkScope: CoroutineScope,
            uiScope: CoroutineScope,
            networkApiClient: NetworkApiClient
        ): MelmeTixVideoClient {
            // The internal client takes the UI scope before the SDK scope
            return InternalMelmeTixVideoClient(
                configurationOnce,
                currentProfileOnce,
                uiScope,
                sdkScope,
                networkApiClient
            )
        }
    }
}
