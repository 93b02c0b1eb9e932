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

}
