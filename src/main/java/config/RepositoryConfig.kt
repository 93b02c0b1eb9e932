package config

/**
 * Subscription keys and Sports Alliance tenant settings.
 */
data class RepositoryConfig(
    val subscriptionKey: String,
    val genericSubscriptionKey: String,
    val xTenantAppKey: String,
    val clubIdSportsAlliance: String,
    val clubUrlEnvironmentSportsAlliance: String,
    val tenantIdSportsAlliance: String,
    val tenantKeySportsAlliance: String,
    val tenantSecretSportsAlliance: String
) {
    /**
     * Base URL of the club's APIs (the Ms* interfaces): a setting, the system property
     * maker.api.baseUrl, by default a server on this machine.
     */
    val apiBaseUrl: String
        get() = System.getProperty(API_BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    /**
     * Base URL of the Sports Alliance sign-in API: the system property
     * maker.sportsalliance.baseUrl, by default the same server as apiBaseUrl.
     */
    val sportsAllianceBaseUrl: String
        get() = System.getProperty(SPORTS_ALLIANCE_BASE_URL_PROPERTY) ?: apiBaseUrl

    companion object {
        const val API_BASE_URL_PROPERTY = "maker.api.baseUrl"
        const val SPORTS_ALLIANCE_BASE_URL_PROPERTY = "maker.sportsalliance.baseUrl"
        private const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"
    }
}
