/*
 * Captures UserQuest as a reusable TypeToken that Gson can deserialize against.
 */
package com.melmetix.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.gamification.UserQuest

class StartUserQuestTypeToken : TypeToken<UserQuest>()
