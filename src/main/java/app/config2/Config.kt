/*
 * Holds the app's settings as one immutable value: theme and colour overrides, login screen
 * options, subscription and tenant keys, analytics and notification settings, and the nested
 * MoreScreenConfig, AppSegmentation and ReactionsConfig groups. As a data class it compares by
 * value and changes only through copy, so a caller that needs a different setting builds a new
 * instance.
 */
package app.config2

import app.home.style.ThemeOverrides
import app.theme2.BrandSecondaryOverride
import app.theme2.CustomColorScheme
import com.weldaria.maker.repositories.remote.dto.ImageDto
import theme.ThemeMode

/**
 * Nullable properties such as navBarVariant, teamLogo and color may be absent. legalPages is typed
 * Any, so readers must check its type before using it.
 */
data class Config(
    val theme: ThemeMode,
    val navBarVariant: String?,
    val subscriptionKey: String,
    val genericSubscriptionKey: String,
    val teamLogo: String?,
    val xTenantAppKey: String,
    val loginImage: String?,
    val loginMessage: String?,
    val hasMessageLogin: Boolean,
    val moreScreenConfig: MoreScreenConfig,
    val color: ThemeOverrides?,
    val tealiumDatasource: String,
    val tealiumDatalayerVersion: String,
    val brandOverride: CustomColorScheme?,
    val brandSecondaryOverride: BrandSecondaryOverride?,
    val recaptchaKey: String,
    val useDruid: Boolean,
    val lltm: String,
    val legalPages: Any,
    val segmentation: AppSegmentation,
    val mid: String,
    val applicationId: String,
    val accessToken: String,
    val senderId: String,
    val marketingCloudServerUrl: String,
    val notificationEnabled: Boolean,
    val useDsp: Boolean,
    val imageHeroFootball: ImageDto,
    val accessibilityHeroFootball: String,
    val firebaseNotificationEnabled: Boolean,
    val melmeTixKey: String,
    val useQuaviLor: Boolean,
    val loginType: String,
    val clubIdSportsAlliance: String,
    val clubUrlEnvironmentSportsAlliance: String,
    val tenantIdSportsAlliance: String,
    val tenantKeySportsAlliance: String,
    val tenantSecretSportsAlliance: String,
    val reactionsConfig: ReactionsConfig,
    val baseUrl: String,
    val externalTenantId: String,
)
