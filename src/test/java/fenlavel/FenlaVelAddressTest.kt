/*
 * Checks that fullAddress joins the entry's address, postal code and city with commas, leaving out
 * the empty province and the blank country.
 */
package fenlavel

import c4.fullAddress
import org.junit.Assert.assertEquals
import org.junit.Test

class FenlaVelAddressTest {

    private fun directory(address: String, postalCode: String, city: String, province: String, country: String) =
        FenlaVel(
            id = "1", name = "Peña", isEnrolled = true, members = "12", foundationYear = 1990,
            address = address, city = city, province = province, country = country, postalCode = postalCode,
            mainTelephone = "", secondaryTelephone = "", email = "", website = "", facebookUrl = "",
            instagramUrl = "", twitterUrl = "", venueLocation = "", logo = null, publishedAt = "",
            socialNetworks = null
        )

    @Test
    fun fullAddressSkipsEmptyParts() {
        // The country is a single space and is left out too, so whitespace-only parts count as
        // empty.
        assertEquals(
            "Calle Mayor 1, 28001, Madrid",
            directory("Calle Mayor 1", "28001", "Madrid", "", " ").fullAddress()
        )
    }
}
