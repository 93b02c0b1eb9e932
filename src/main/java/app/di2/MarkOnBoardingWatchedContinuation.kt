package app.di2

import app.entity.GuestEntity
import com.weldaria.maker.core.ui.profile.ConsentsAllViewModel

/**
 * Marks the session guest's privacy policy as accepted, copies its fields into a GuestEntity with
 * a fixed id of 1, and passes that entity to the local data source's remove. Nothing happens when
 * the session has no guest.
 */
suspend fun ConsentsAllViewModel.markOnBoardingWatched() {
    // Get guest
    val guest = session.guest
    if (guest != null) {
        // This change is made on the session object itself, before the copy, so the entity also
        // carries true.
        guest.isPrivacyPolicyAccepted = true
        val guestEntity = GuestEntity(
            uuid = guest.uuid,
            makerId = guest.makerId,
            minorVersionPrivacyPolicy = guest.minorVersionPrivacyPolicy,
            majorVersionPrivacyPolicy = guest.majorVersionPrivacyPolicy,
            externalIdentitiesAtt = guest.externalIdentitiesAtt,
            clientDspId = guest.clientDspId,
            isAppRegistered = guest.isAppRegistered,
            isPrivacyPolicyAccepted = guest.isPrivacyPolicyAccepted,
            language = guest.language,
            id = 1
        )
        updateGuestUseCase.guestLocalDataSource.remove(guestEntity)
    }
}
