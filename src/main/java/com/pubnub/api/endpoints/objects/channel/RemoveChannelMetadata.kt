/*
 * Defines the endpoint that deletes a channel's metadata. doWork issues the delete call keyed by
 * the configured subscribe key and the channel, and createResponse turns the returned envelope
 * into a result carrying its status.
 */
package com.pubnub.api.endpoints.objects.channel

import com.pubnub.api.Endpoint
import com.pubnub.api.PubNub
import com.pubnub.api.enums.PNOperationType
import com.pubnub.api.models.consumer.objects.PNRemoveMetadataResult
import com.pubnub.api.models.server.objects_api.EntityEnvelope

import java.util.HashMap

import retrofit2.Call
import retrofit2.Response

class RemoveChannelMetadata(pubnub: PubNub, private val channel: String) : Endpoint<EntityEnvelope<Any>?, PNRemoveMetadataResult?>(pubnub) {
    override fun doWork(queryParams: HashMap<String, String>): Call<EntityEnvelope<Any>?> {
        return pubnub.retrofitManager.objectsService.deleteChannelMetadata(pubnub.configuration.subscribeKey, channel)
    }

    override fun operationType(): PNOperationType {
        return PNOperationType.PNRemoveChannelMetadataOperation
    }

    override fun createResponse(input: Response<EntityEnvelope<Any>?>): PNRemoveMetadataResult? {
        // An empty response body yields null rather than a result; otherwise only the envelope's
        // status is carried over.
        return input.body()?.let { PNRemoveMetadataResult(status = it.status) }
    }
}
