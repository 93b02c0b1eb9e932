package com.melmetix.engagementsdk.gamification

import com.google.gson.annotations.SerializedName

/** State of a redemption key; key is the server's value. */
enum class RedemptionKeyStatus(val key: String) {
    @SerializedName("active")
    ACTIVE("active"),
    @SerializedName("redeemed")
    REDEEMED("redeemed"),
    @SerializedName("inactive")
    INACTIVE("inactive")
}

/** A code a profile can redeem for a digital good. */
data class RedemptionKey(
    @SerializedName("id") val id: String,
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("code") val code: String,
    @SerializedName("status") val status: RedemptionKeyStatus? = null,
    @SerializedName("assigned_to") val assignedTo: String? = null,
    @SerializedName("redeemed_by") val redeemedBy: String? = null,
    @SerializedName("redeemed_at") val redeemedAt: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)

/** Filter of a redemption key listing (null = all). */
data class GetRedemptionKeyRequestOptions(val status: RedemptionKeyStatus? = null)
