/*
 * Tests four mappers from DTOs to app models on small hand-built input: language selection by
 * locale, consent flags, an opt-in flag turned into noSendDataToThirds, and a tree of notification
 * settings flattened into one list.
 */
package com.google.android.gms.internal.ads

import com.weldaria.maker.repositories.remote.dto.languages.LanguageDto
import com.weldaria.maker.repositories.remote.dto.languages.LanguageResponseDto
import com.weldaria.maker.repositories.remote.dto.notifications.NotificationsDto
import app.notification.Visibility
import com.weldaria.maker.repositories.remote.dto.profile.consents.ConsentDto
import com.weldaria.maker.repositories.remote.dto.profile.consents.ConsentsInfoDto
import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserResponseSportsAllianceDto
import org.junit.Assert.assertEquals
import org.junit.Test

class DataMappersTest {
    /**
     * The locale fills the first three fields, so the languages built here differ only by locale.
     */
    private fun language(locale: String) = LanguageDto(locale, locale, locale, "ES", null, null, null)

    @Test
    fun appLanguagesMarkOnlyTheSelectedLocale() {
        val languages = ss0.o(LanguageResponseDto(2, listOf(language("es-ES"), language("en-GB"))), "en-GB")

        // Only the entry whose locale equals the second argument of ss0.o, en-GB, is selected, and
        // the result keeps the order of the input list.
        assertEquals(listOf(false, true), languages.map { it.isSelected })
    }

    @Test
    fun givenConsentsAreMarkedConsentedAndRefusedOnesNot() {
        val consent = ConsentDto("c1", "News", "area", "scope", null, listOf(1))
        // The same consent is given once as given and once, under id c2, as refused, so the only
        // difference is the list it sits in.
        val info = i2_2.m(ConsentsInfoDto(listOf(consent), listOf(consent.copy(id = "c2"))))

        assertEquals(listOf(true), info.consents.map { it.isConsent })
        assertEquals(listOf(false), info.noConsents.map { it.isConsent })
        // The consent built here is expected to come out as not mandatory.
        assertEquals(false, info.consents.single().mandatory)
        // Null lists must give an empty consents list rather than a failure.
        assertEquals(0, i2_2.m(ConsentsInfoDto(null, null)).consents.size)
    }

    @Test
    fun sportsAllianceUserSendsDataToThirdPartiesOnlyWhenOptedIn() {
        assertEquals(false, h_2.p(UserResponseSportsAllianceDto(id = "u1", optInAffiliatesComms = true)).noSendDataToThirds)
        // With optInAffiliatesComms left at its default, noSendDataToThirds is expected to be
        // true.
        assertEquals(true, h_2.p(UserResponseSportsAllianceDto(id = "u1")).noSendDataToThirds)
    }

    @Test
    fun notificationGroupsComeFirstAndTheirChildrenCarryTheGroupId() {
        val child = NotificationsDto("goals", "Goals", null, "hidden", null)
        // One group, match, with one child, goals; their visibility strings are visible and
        // hidden.
        val settings = ky.f(listOf(NotificationsDto("match", "Match", null, "visible", listOf(child))))

        // Each group comes before its children; a group gets parentId "" and each child gets its
        // group's id.
        assertEquals(listOf("match" to "", "goals" to "match"), settings.map { it.id to it.parentId })
        assertEquals(listOf(Visibility.VISIBLE, Visibility.HIDDEN), settings.map { it.visibility })
    }
}
