package com.google.android.gms.internal.ads

import app.entity.GuestEntity
import app.user2.GuestUser
import java.util.UUID
import player.cards.CardVariant

object xa_2 {
    /** A new random hash for Preset.randomHash. */
    fun i(): String = UUID.randomUUID().toString()

    /** The player list card variant whose CMS key is [layoutType], or null for an unknown key. */
    fun h(layoutType: String?): CardVariant? = CardVariant.entries.find { it.key == layoutType }

    /** The stored guest as the session holds it. */
    fun j(entity: GuestEntity): GuestUser = GuestUser(
        uuid = entity.uuid,
        makerId = entity.makerId,
        minorVersionPrivacyPolicy = entity.minorVersionPrivacyPolicy,
        majorVersionPrivacyPolicy = entity.majorVersionPrivacyPolicy,
        externalIdentitiesAtt = entity.externalIdentitiesAtt,
        clientDspId = entity.clientDspId,
        isAppRegistered = entity.isAppRegistered,
        isPrivacyPolicyAccepted = entity.isPrivacyPolicyAccepted,
        language = entity.language
    )
}
