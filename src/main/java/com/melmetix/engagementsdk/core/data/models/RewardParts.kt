package com.melmetix.engagementsdk.core.data.models

import com.google.gson.annotations.SerializedName

/** A reward earned by invoking a reward action: an amount of a reward item. */
data class EarnedReward(
    @SerializedName("reward_item_id") val rewardItemId: String,
    @SerializedName("reward_item_amount") val rewardItemAmount: Int
)

/** A key/value attribute carried along with an invoked reward action. */
data class Attribute(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
)
