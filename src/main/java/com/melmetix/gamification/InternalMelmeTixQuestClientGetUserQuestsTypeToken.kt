/*
 * Captures PaginationResponse of UserQuest as a Gson TypeToken subclass so the type argument
 * survives erasure when parsing.
 */
package com.melmetix.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.gamification.UserQuest
import com.melmetix.utils.PaginationResponse

private class InternalMelmeTixQuestClientGetUserQuestsTypeToken :
    TypeToken<PaginationResponse<UserQuest>>() {
}
