package com.melmetix.engagementsdk.widget.data.respository

/**
 * Repository that stores the claim token of each prediction widget vote,
 * looked up by the prediction widget ID.
 */
interface PredictionWidgetVoteRepository {

    fun add(vote: PredictionWidgetVote, completion: () -> Unit)

    /**
     * Returns null when no claim token is stored for that widget.
     */
    fun get(predictionWidgetID: String): String?
}
