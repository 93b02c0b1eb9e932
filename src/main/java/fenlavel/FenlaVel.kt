/*
 * Immutable record of an entity's identity, enrollment, founding year, contact, address, venue and
 * web details, plus an optional logo.
 */
package fenlavel

import app.model.Image
import app.model.SocialNetwork

/**
 * Social links exist both as three URL strings and as a nullable list; logo and that list are the
 * only nullable fields.
 */
data class FenlaVel(
    val id: String,
    val name: String,
    val isEnrolled: Boolean,
    val members: String,
    val foundationYear: Int,
    val address: String,
    val city: String,
    val province: String,
    val country: String,
    val postalCode: String,
    val mainTelephone: String,
    val secondaryTelephone: String,
    val email: String,
    val website: String,
    val facebookUrl: String,
    val instagramUrl: String,
    val twitterUrl: String,
    val venueLocation: String,
    val logo: Image?,
    val publishedAt: String,
    val socialNetworks: List<SocialNetwork>?
)
