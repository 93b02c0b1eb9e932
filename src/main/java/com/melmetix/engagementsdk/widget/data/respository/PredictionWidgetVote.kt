/*
 * Pairs a prediction widget ID with the claim token stored for it.
 */
package com.melmetix.engagementsdk.widget.data.respository

data class PredictionWidgetVote(val widgetId: String, val claimToken: String)
