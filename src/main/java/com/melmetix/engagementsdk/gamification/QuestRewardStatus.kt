/*
 * Claim states of a quest reward, where each constant's key equals its serialized JSON name.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

enum class QuestRewardStatus(val key: String) {
    @SerializedName("claimed")
    CLAIMED("claimed"),
    @SerializedName("unclaimed")
    UNCLAIMED("unclaimed")
}
