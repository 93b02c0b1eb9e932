/*
 * Marks one or more tasks of a user quest with a single status. It sends a PATCH request to the
 * quest detail URL from the SDK configuration, authorized with the profile's access token, then
 * parses the result into a UserQuest or throws MelmeTixException.
 */
package com.melmetix.gamification

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.gamification.UserQuest
import com.melmetix.engagementsdk.gamification.UserQuestStatus
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.processResultWitCustomException
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InternalMelmeTixQuestClient.updateUserQuestTask(
        userQuestID: String,
        userQuestTaskIDs: List<String>,
        status: UserQuestStatus,
        profile: Pair<MelmeTixProfile, SdkConfiguration>
): UserQuest {
    val url = profile.second.userQuestDetailUrlTemplate.replace("{user_quest_id}", userQuestID)
    // Every task gets the same status, so IDs a and b yield
    // [{"id":"a","status":key},{"id":"b","status":key}], and an empty list sends an empty array.
    val userQuestTasks = userQuestTaskIDs.map { mapOf("id" to it, "status" to status.key) }
    val body = mapOf("user_quest_tasks" to userQuestTasks).toJsonString()
    val accessToken = profile.first.accessToken
    val response = networkApiClient.patch(url, body, accessToken)
    log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $response" }
    return withContext(Dispatchers.Default) { processResultWitCustomException(response) }
}
