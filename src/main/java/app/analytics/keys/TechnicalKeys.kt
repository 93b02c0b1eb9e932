/*
 * Holds technical analytics values, every one with a default, so callers pass only what differs.
 * Only the event sequence and event time can be reassigned after construction; user analytics is
 * nullable and absent by default, while the tenant, asset and product fields default to fixed
 * strings.
 */
package app.analytics.keys

import app.analytics.user.UserAnalytics
import app.config.Environment
import app.config.ServiceType

data class TechnicalKeys(
    val environment: String = Environment.PR.environment,
    val serviceLevel: ServiceType = ServiceType.PRE,
    val datalayerVersion: String = "",
    var eventSequence: Int = 0,
    var eventTime: String = "",
    val hostName: String = "",
    val assetType: String = "app",
    val productType: String = "other",
    val tenantName: String = "exampleleague",
    val assetGroupName: String = "makerclubs",
    val assetName: String = "makerclubs-app",

    val tenantId: String = "YOUR_TENANT_ID",
    val clientId: String = "",

    val appVersion: String = "",
    val isWebView: Int = 0,
    val errorCode: String = "",
    val userAnalytics: UserAnalytics? = null
)
