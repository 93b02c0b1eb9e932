package app.analytics.user

/**
 * The user's identifiers as sent with every analytics event; empty when not known.
 */
data class UserAnalytics(
    val guestId: String = "",
    val fanId: String = "",
    val clientId: String = "",
    val email: String = "",
    val profileConsent: Boolean = false,
)
