package app.model

/**
 * A social network link; type ("instagram", "facebook", "twitter"...) picks its icon.
 */
data class SocialNetwork(
    val name: String,
    val url: String,
    val type: String
)
