/*
 * Persists prediction widget claim tokens in the data store as one JSON object keyed by widget ID;
 * add rewrites the whole object, and get reads one entry from it.
 */
package com.melmetix.engagementsdk.widget.data.respository

import com.google.gson.reflect.TypeToken
import com.melmetix.common.DataStoreDelegate
import com.melmetix.serialization.gson

class LocalPredictionWidgetVoteRepository(private val dataStoreDelegate: DataStoreDelegate) :
    PredictionWidgetVoteRepository {

    override fun add(vote: PredictionWidgetVote, completion: () -> Unit) {
        // Gson returns null for a null stored string, so the first vote starts from an empty map.
        val claimTokens =
            gson.fromJson<MutableMap<String, String>>(
                dataStoreDelegate.widgetClaimToken,
                object : TypeToken<MutableMap<String, String>>() {}.type
            ) ?: mutableMapOf()
        // A later vote for the same widget ID replaces its earlier token.
        claimTokens[vote.widgetId] = vote.claimToken
        dataStoreDelegate.widgetClaimToken = gson.toJson(claimTokens)
        completion()
    }

    override fun get(predictionWidgetID: String): String? {
        val widgetClaimToken = dataStoreDelegate.widgetClaimToken
        return if (widgetClaimToken != null) {
            val tokens: Map<String, String> =
                gson.fromJson<Map<String, String>>(
                    widgetClaimToken,
                    object : TypeToken<Map<String, String>>() {}.type
                )
            // Null when no token was stored for this ID.
            tokens[predictionWidgetID]
        } else {
            null
        }
    }
}
