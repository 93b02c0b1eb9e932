/*
 * Carries policy description and content, versioned by separate major and minor integers.
 */
package app.onboarding3

data class PrivacyPolicy(
    val minor: Int,
    val major: Int,
    val description: String,
    val content: String,
)
