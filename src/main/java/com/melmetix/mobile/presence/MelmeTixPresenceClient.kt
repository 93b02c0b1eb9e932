package com.melmetix.mobile.presence

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.mobile.presence.models.PresenceEvent
import com.melmetix.mobile.presence.models.PresenceEventCallback
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope

/**
 * Presence API for channels: joining and leaving them, querying who is where, per-channel
 * attributes, and listeners for presence events.
 */
public interface MelmeTixPresenceClient {

    /**
     * Join to the multiple presence channels.
     * @param channels entity channels
     */
    public fun joinChannels(channels: Set<String>)

    /**
     * Leave activity on the channel.
     * If subscribed then leaves and un-subscribes from channel presence events.
     * @param channels entity channel id
     */
    public fun leaveChannels(channels: Set<String>)

    /**
     * @return current locations of the [userId] as channels.
     * @param callback
     */
    public fun whereNow(userId: String, callback: MelmeTixCallback<List<String>>)

    /**
     * Lambda form of whereNow; the error string carries the failure message.
     */
    public fun whereNow(userId: String, callback: (channels: List<String>?, error: String?) -> Unit)

    /**
     * Get current user ids on the [channels] provided.
     * Return only uuid.
     * @param channels
     * @param callback
     */
    public fun hereNow(channels: Set<String>, callback: MelmeTixCallback<Map<String, List<String>>>)

    /**
     * Lambda form of hereNow; the result map holds user id lists, and the error string carries the
     * failure message.
     */
    public fun hereNow(channels: Set<String>, callback: (users: Map<String, List<String>>?, error: String?) -> Unit)

    /**
     * Set custom data/attributes to users on the channels.
     * @param channels channels
     * @param attributes custom data
     * @param callback on update response.
     */
    public fun setAttributes(
        channels: Set<String>, attributes: Map<String, String>,
        callback: ((
            updatedAttributes: Map<String, String>?,
            error: String?
        ) -> Unit)? = null
    )

    /**
     * Get custom data of the presence.
     * @param callback of custom data.
     * Includes only latest state events from each channel.
     */
    public fun getAttributes(
        userId: String, channels: Set<String>,
        callback: MelmeTixCallback<Map<String, Map<String, String>>>
    )

    /**
     * Lambda form of getAttributes; the result maps strings to attribute maps.
     */
    public fun getAttributes(
        userId: String, channels: Set<String>,
        callback: (customData: Map<String, Map<String, String>>?, error: String?) -> Unit
    )

    /**
     * Subscribe to presence events on the channels.
     * Including join and leave events.
     * @param channels  channels id
     * @param listener to presence events.
     * If destroyed then will stop listening to the callback
     */
    public fun subscribeForPresence(
        channels: Set<String>,
        listener: (PresenceEvent) -> Unit
    ): PresenceEventCallback

    /**
     * Unsubscribe for already subscribe presence events.
     * If subscribed more than once will un-subscribe from listener
     * @param callback
     */
    public fun unsubscribeForPresence(callback: PresenceEventCallback)

    /**
     * Counterpart of unsubscribeForPresence for every listener registered through
     * subscribeForPresence.
     */
    public fun unsubscribeAllPresence()

    public fun destroy()

    public companion object {
        // Each call builds a new PubnubPresenceClient. The Once values are passed unresolved, so
        // configuration and profile are fetched later. Use presenceClient() to share one client
        // per SDK instance.
        public fun getInstance(
            sdkConfigurationOnce: Once<SdkConfiguration>,
            currentProfileOnce: Once<MelmeTixProfile>,
            sdkScope: CoroutineScope
        ): MelmeTixPresenceClient =
            PubnubPresenceClient(sdkConfigurationOnce, currentProfileOnce, sdkScope)
    }
}
