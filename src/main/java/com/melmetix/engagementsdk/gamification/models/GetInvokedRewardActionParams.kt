/*
 * Filters for looking up invoked reward actions, each defaulting to empty, or to null for
 * programId.
 */
package com.melmetix.engagementsdk.gamification.models

data class GetInvokedRewardActionParams(
    val programId: String? = null,
    val rewardActionKeys: List<String> = emptyList(),
    val profileIDs: List<String> = emptyList(),
    val attributes: Map<String, String> = emptyMap()
)
