/*
 * Gson model of a progress response holding an optional user quest.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

internal data class ProgressResponse(
    @SerializedName("user_quest") val userQuest: UserQuest? = null,
)
