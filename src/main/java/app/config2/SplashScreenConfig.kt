/*
 * Describes splash screen content: a SplashVariant, image strings, a sponsor list and boolean
 * flags beside them.
 */
package app.config2

data class SplashScreenConfig(
    val hasClaim: Boolean,
    val claim: String,
    val splashVariant: SplashVariant,
    val splashImage: String,
    val shieldImage: String,
    val hasPill: Boolean,
    val hasShield: Boolean,
    val hasSponsors: Boolean,
    val sponsorList: List<String>
)
