package app.di3

import app.config2.AppReactionsExclusive
import app.config2.AppSegmentation
import app.config2.Config
import app.config2.MessageReactions
import app.config2.MoreScreenConfig
import app.config2.ReactionsConfig
import app.model.AppSession
import app.model.Language
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import config.RepositoryConfig
import java.util.Locale
import theme.ThemeMode

/**
 * The session's starting values: the keys and tenant settings (system properties maker.<field>,
 * empty when unset), the config the remote settings are applied onto (GetRemoteConfigUseCase),
 * and the device's language until the user picks one.
 */
object SessionModule {
    @JvmStatic
    fun provideRepositoryConfig(): RepositoryConfig = RepositoryConfig(
        subscriptionKey = setting("subscriptionKey"),
        genericSubscriptionKey = setting("genericSubscriptionKey"),
        xTenantAppKey = setting("xTenantAppKey"),
        clubIdSportsAlliance = setting("clubIdSportsAlliance"),
        clubUrlEnvironmentSportsAlliance = setting("clubUrlEnvironmentSportsAlliance"),
        tenantIdSportsAlliance = setting("tenantIdSportsAlliance"),
        tenantKeySportsAlliance = setting("tenantKeySportsAlliance"),
        tenantSecretSportsAlliance = setting("tenantSecretSportsAlliance"),
    )

    /** Keys and tenant from [config]; every other field holds the defaults of applyRemoteConfig. */
    @JvmStatic
    fun provideSession(config: RepositoryConfig): AppSession = AppSession(
        Config(
            theme = ThemeMode.LIGHT,
            navBarVariant = null,
            subscriptionKey = config.subscriptionKey,
            genericSubscriptionKey = config.genericSubscriptionKey,
            teamLogo = null,
            xTenantAppKey = config.xTenantAppKey,
            loginImage = null,
            loginMessage = null,
            hasMessageLogin = false,
            moreScreenConfig = MoreScreenConfig(showLogin = false, showSearchBar = false, showRRSS = false),
            color = null,
            tealiumDatasource = "",
            tealiumDatalayerVersion = "",
            brandOverride = null,
            brandSecondaryOverride = null,
            recaptchaKey = setting("recaptchaKey"),
            useDruid = false,
            lltm = "",
            legalPages = Any(),
            segmentation = AppSegmentation(title = "", subtitle = ""),
            mid = "",
            applicationId = "",
            accessToken = "",
            senderId = "",
            marketingCloudServerUrl = "",
            notificationEnabled = false,
            useDsp = false,
            imageHeroFootball = ImageDto(id = "", identifierProcessed = "", alt = "", url = "", thumbnails = ThumbnailsDto(xlarge = "", xsmall = "")),
            accessibilityHeroFootball = "",
            firebaseNotificationEnabled = false,
            melmeTixKey = "",
            useQuaviLor = false,
            loginType = setting("loginType"),
            clubIdSportsAlliance = config.clubIdSportsAlliance,
            clubUrlEnvironmentSportsAlliance = config.clubUrlEnvironmentSportsAlliance,
            tenantIdSportsAlliance = config.tenantIdSportsAlliance,
            tenantKeySportsAlliance = config.tenantKeySportsAlliance,
            tenantSecretSportsAlliance = config.tenantSecretSportsAlliance,
            reactionsConfig = ReactionsConfig(
                status = false,
                content = emptyList(),
                exclusive = AppReactionsExclusive(status = false, message = MessageReactions("", "")),
            ),
            baseUrl = config.sportsAllianceBaseUrl.trimEnd('/'),
            externalTenantId = config.clubIdSportsAlliance,
        )
    )

    @JvmStatic
    fun provideLanguage(): Language = Locale.getDefault().let {
        Language(locale = it.language, isoCode = it.country)
    }

    private fun setting(name: String): String = System.getProperty("maker.$name") ?: ""
}
