package com.melmetix.engagementsdk.gamification.models

/** The key to take back from the profile it is assigned to. */
data class UnassignRedemptionKeyOptions(val redemptionKeyId: String)
