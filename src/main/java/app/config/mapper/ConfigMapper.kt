/*
 * Builds the app's Config from the remote settings DTO by copying an existing Config and
 * overwriting the fields the settings drive. applyRemoteConfig is the entry point. It first builds
 * the secondary palette through mapSecondaryPalette. It then fills theme, login, navigation,
 * colour overrides, brand palette, segmentation, hero image, base address and reactions, and hands
 * the reactions section to mapReactions. Every colour string is converted with hexToColor where it
 * is read. A missing section falls back to an empty string, false, an empty object or a null
 * colour, so most fields get a concrete default. The two helpers depend only on their argument and
 * can be called on their own.
 */
package app.config.mapper

import androidx.compose.ui.text.intl.Locale
import app.buttons.hexToColor

import theme.ThemeMode
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import com.weldaria.maker.repositories.remote.dto.config.AppReactionsDto
import com.weldaria.maker.repositories.remote.dto.config.BrandSecondaryDto
import com.weldaria.maker.repositories.remote.dto.config.RemoteConfigDto

import app.home.style.Cards
import app.home.style.FootballHeaderPlayer
import app.home.style.FootballStandingsFull
import app.home.style.Form
import app.home.style.FormModule
import app.home.style.Gallery
import app.home.style.HeaderGallery
import app.home.style.HeaderNewsColors
import app.home.style.HeaderVideoColors
import app.home.style.HeroColors
import app.home.style.Layouts
import app.home.style.ListColors
import app.home.style.MatchColors
import app.home.style.ModuleContent
import app.home.style.GalnoRex
import app.home.style.Modules
import app.home.style.NavBarColors
import app.home.style.NewsColors
import app.home.style.PlayerColors
import app.home.style.PlayerListColors
import app.home.style.SliderColors
import app.home.style.StoreColors
import app.home.style.ThemeOverrides
import app.home.style.TopBarColors
import app.home.style.VideoColors
import app.home.style.AppLayout

import app.config2.AppReactionsExclusive
import app.config2.AppSegmentation
import app.config2.Config
import app.config2.MessageReactions
import app.config2.MoreScreenConfig
import app.config2.ReactionsConfig

import app.theme2.BrandSecondaryOverride

import app.theme2.CustomColorScheme

import config.RepositoryConfig

/**
 * Returns a copy of `config` with the fields the settings DTO carries replaced; every other field
 * (keys, tenant, sign-in and notification settings) is kept from `config`. A value missing
 * remotely becomes an empty string, false or a null colour, not the previous value. `appNavigation` is read without
 * a null check, so it must be present. The settings carry no Sports Alliance web address or
 * external tenant, so baseUrl and externalTenantId come from `repositoryConfig`.
 */
fun RemoteConfigDto.applyRemoteConfig(
    config: Config,
    repositoryConfig: RepositoryConfig
): Config {

    // Accepts a null secondary palette and then yields an override whose ten colours are all null,
    // so `brandSecondaryOverride` is never null. `brandOverride` is built inline below with the same
    // ten-step shape.
    val secondary = mapSecondaryPalette(appDesign?.palette?.secondary)

    // Every argument here is computed from the DTO, `config`, `repositoryConfig` or `secondary`,
    // so the order of arguments does not matter. melmeTixKey and useQuaviLor fall back to the
    // value already in `config` when the DTO has none, so for these two an absent remote value
    // keeps the previous one. theme becomes ThemeMode.of("") when appDesign or its theme is
    // missing. baseUrl drops every trailing slash, so "api//" becomes "api". The hero image falls
    // back to an ImageDto whose strings, thumbnails included, are all empty.
    return config.copy(
        theme = ThemeMode.of(appDesign?.theme ?: ""),
        navBarVariant = appNavigation.design,

        // (MANTENIDO): Esta config no se cambia con el RemoteConfigDto
        subscriptionKey = config.subscriptionKey,
        genericSubscriptionKey = config.genericSubscriptionKey,

        teamLogo = appGeneral?.imageShield?.url ?: "",

        // (MANTENIDO): Esta config no se cambia con el RemoteConfigDto
        xTenantAppKey = config.xTenantAppKey,
        melmeTixKey = melmeTixKey ?: config.melmeTixKey,
        useQuaviLor = useQuaviLor?.toBoolean() ?: config.useQuaviLor,


        loginImage = appProfileScreen?.image?.url ?: "",

        loginMessage = appProfileScreen?.message?.let { messageMap ->
            val language = Locale.current.language
            // Locale.current.language is the current language code as Compose reports it, such as
            // "es". Map keys are unique, so this search finds at most one key and reads the same
            // as looking up messageMap[language].
            val selectedLanguage = messageMap.keys.firstOrNull { it == language }
            // There is no fallback to another language. Keys {"en","es"} on a French device give
            // "". When appProfileScreen or its message map is null the whole let is skipped, and
            // loginMessage is then null rather than empty.
            selectedLanguage?.let { messageMap[it] } ?: ""
        },
        hasMessageLogin = appProfileScreen?.hasMessage ?: false,

        moreScreenConfig = MoreScreenConfig(
            appNavigation.login?.active ?: false,
            appNavigation.search?.active ?: false,
            appNavigation.rrss?.active ?: false
        ),

        color = appThemeOverrides?.run {
            // `color` is null when appThemeOverrides is absent. One level down the same rule
            // applies: app, cards, layouts, module and modules each become null when their DTO
            // section is missing.
            ThemeOverrides(
                app = app?.run {
                    // AppLayout is created only when `app` exists. Its own backgroundColor stays
                    // null when the DTO gives none.
                    AppLayout(
                        backgroundColor = backgroundColor?.hexToColor(),
                        navBar = navBar.run {
                            // navBar.run has no safe call, so it runs even when navBar is null.
                            // NavBarColors is therefore always present inside an AppLayout, and
                            // with no navBar all seven of its colours are null. The `this?.` on
                            // each field is what lets that null case pass.
                            NavBarColors(
                                navBgLogo = this?.navBgLogo?.hexToColor(),
                                backgroundColor = this?.backgroundColor?.hexToColor(),
                                navBackgroundColorActive = this?.navBackgroundColorActive?.hexToColor(),
                                navIconColor = this?.navIconColor?.hexToColor(),
                                navIconColorActive = this?.navIconColorActive?.hexToColor(),
                                navTextColor = this?.navTextColor?.hexToColor(),
                                navTextColorActive = this?.navTextColorActive?.hexToColor()
                            )
                        },
                        topBar = topBar.run {
                            // Same pattern as the nav bar. A missing topBar still yields a
                            // TopBarColors with all five colours null, so readers must treat each
                            // colour as optional instead of checking the object.
                            TopBarColors(
                                backgroundColor = this?.backgroundColor?.hexToColor(),
                                borderBottomColor = this?.borderBottomColor?.hexToColor(),
                                iconColor = this?.iconColor?.hexToColor(),
                                textColor = this?.textColor?.hexToColor(),
                                arrowColor = this?.arrowColor?.hexToColor()
                            )
                        }

                    )
                },
                cards = cards?.run {
                    // Cards holds seven card styles. Each one is created even when its DTO section
                    // is missing, so a present `cards` block always gives seven objects whose
                    // colours may each be null.
                    Cards(
                        gallery = gallery.run {
                            // Each colour is converted on its own. A null string skips hexToColor
                            // and leaves that colour null, so a partial gallery section overrides
                            // only the eight colours it actually names.
                            Gallery(
                                backgroundColor = this?.backgroundColor?.hexToColor(),
                                categoryColor = this?.categoryColor?.hexToColor(),
                                dateColor = this?.dateColor?.hexToColor(),
                                pillBackgroundColor = this?.pillBackgroundColor?.hexToColor(),
                                pillColor = this?.pillColor?.hexToColor(),
                                playBackgroundColor = this?.playBackgroundColor?.hexToColor(),
                                playColor = this?.playColor?.hexToColor(),
                                titleColor = this?.titleColor?.hexToColor()
                            )

                        },
                        match = match.run {
                            // Twelve colours. directMatchBackgroundColor and directTextIconColor
                            // are read like the rest, so a DTO without them leaves only those two
                            // null.
                            MatchColors(
                                backgroundColor = this?.backgroundColor?.hexToColor(),
                                buttonBackgroundColor = this?.buttonBackgroundColor?.hexToColor(),
                                buttonColor = this?.buttonColor?.hexToColor(),
                                competitionColor = this?.competitionColor?.hexToColor(),
                                dateColor = this?.dateColor?.hexToColor(),
                                scoreBackgroundColor = this?.scoreBackgroundColor?.hexToColor(),
                                scoreColor = this?.scoreColor?.hexToColor(),
                                seasonColor = this?.seasonColor?.hexToColor(),
                                teamColor = this?.teamColor?.hexToColor(),
                                venueColor = this?.venueColor?.hexToColor(),
                                directMatchBackgroundColor = this?.directMatchBackgroundColor?.hexToColor(),
                                directTextIconColor = this?.directTextIconColor?.hexToColor(),
                            )
                        },
                        news = news.run {
                            // Five colours. descriptionColor exists here but not on the gallery or
                            // video cards.
                            NewsColors(
                                backgroundColor = this?.backgroundColor?.hexToColor(),
                                categoryColor = this?.categoryColor?.hexToColor(),
                                dateColor = this?.dateColor?.hexToColor(),
                                titleColor = this?.titleColor?.hexToColor(),
                                descriptionColor = this?.descriptionColor?.hexToColor(),
                            )
                        },
                        player = player.run {
                            // Eight colours. numberBackgroundColor and the two stat colours are
                            // what this card has beyond the player list card.
                            PlayerColors(
                                backgroundColor = this?.backgroundColor?.hexToColor(),
                                imageBackgroundColor = this?.imageBackgroundColor?.hexToColor(),
                                nameColor = this?.nameColor?.hexToColor(),
                                numberBackgroundColor = this?.numberBackgroundColor?.hexToColor(),
                                numberColor = this?.numberColor?.hexToColor(),
                                positionColor = this?.positionColor?.hexToColor(),
                                statTitleColor = this?.statTitleColor?.hexToColor(),
                                statValueColor = this?.statValueColor?.hexToColor(),
                            )
                        },
                        playerList = playerList.run {
                            // Five colours, a subset of the player card's names without
                            // numberBackgroundColor or stat colours.
                            PlayerListColors(
                                backgroundColor = this?.backgroundColor?.hexToColor(),
                                imageBackgroundColor = this?.imageBackgroundColor?.hexToColor(),
                                nameColor = this?.nameColor?.hexToColor(),
                                numberColor = this?.numberColor?.hexToColor(),
                                positionColor = this?.positionColor?.hexToColor(),
                            )
                        },
                        store = store.run {
                            // Only background and title colours. Any other store colour in the DTO
                            // is not read.
                            StoreColors(
                                backgroundColor = this?.backgroundColor?.hexToColor(),
                                titleColor = this?.titleColor?.hexToColor(),
                            )
                        },
                        video = video.run {
                            // Six colours, passed by name, so their order here need not match the
                            // constructor.
                            VideoColors(
                                dateColor = this?.dateColor?.hexToColor(),
                                playColor = this?.playColor?.hexToColor(),
                                titleColor = this?.titleColor?.hexToColor(),
                                categoryColor = this?.categoryColor?.hexToColor(),
                                backgroundColor = this?.backgroundColor?.hexToColor(),
                                playBackgroundColor = this?.playBackgroundColor?.hexToColor(),
                            )
                        },
                    )
                },
                layouts = layouts?.run {
                    // Layouts holds four header styles, each always created when `layouts` exists,
                    // with the same per-colour null handling as the cards.
                    Layouts(
                        footballHeaderPlayer = footballHeaderPlayer.run {
                            // Eight colours, including link and social colours that no card style
                            // carries.
                            FootballHeaderPlayer(
                                linkColor = this?.linkColor?.hexToColor(),
                                nameColor = this?.nameColor?.hexToColor(),
                                numberColor = this?.numberColor?.hexToColor(),
                                positionColor = this?.positionColor?.hexToColor(),
                                socialColor = this?.socialColor?.hexToColor(),
                                statTitleColor = this?.statTitleColor?.hexToColor(),
                                statValueColor = this?.statValueColor?.hexToColor(),
                                titleColor = this?.titleColor?.hexToColor()
                            )
                        },
                        headerGallery = headerGallery.run {
                            // Eight colours. Unlike the news and video headers, this one also has
                            // pill colours besides the tag colours.
                            HeaderGallery(
                                categoryColor = this?.categoryColor?.hexToColor(),
                                dateColor = this?.dateColor?.hexToColor(),
                                descriptionColor = this?.descriptionColor?.hexToColor(),
                                pillBackgroundColor = this?.pillBackgroundColor?.hexToColor(),
                                pillColor = this?.pillColor?.hexToColor(),
                                tagBackgroundColor = this?.tagBackgroundColor?.hexToColor(),
                                tagColor = this?.tagColor?.hexToColor(),
                                titleColor = this?.titleColor?.hexToColor()
                            )
                        },
                        headerNews = headerNews.run {
                            // Six colours, with the same names as HeaderVideoColors below. The two
                            // are filled from separate DTO sections, so they can differ.
                            HeaderNewsColors(
                                categoryColor = this?.categoryColor?.hexToColor(),
                                dateColor = this?.dateColor?.hexToColor(),
                                descriptionColor = this?.descriptionColor?.hexToColor(),
                                tagBackgroundColor = this?.tagBackgroundColor?.hexToColor(),
                                tagColor = this?.tagColor?.hexToColor(),
                                titleColor = this?.titleColor?.hexToColor()
                            )
                        },
                        headerVideo = headerVideo.run {
                            // Six colours, read from headerVideo independently of headerNews.
                            HeaderVideoColors(
                                categoryColor = this?.categoryColor?.hexToColor(),
                                dateColor = this?.dateColor?.hexToColor(),
                                descriptionColor = this?.descriptionColor?.hexToColor(),
                                tagBackgroundColor = this?.tagBackgroundColor?.hexToColor(),
                                tagColor = this?.tagColor?.hexToColor(),
                                titleColor = this?.titleColor?.hexToColor()
                            )
                        },
                    )
                },
                module = module?.run {
                    // The singular `module` section feeds ModuleContent. It is separate from the
                    // plural `modules` section below, and both have a `form` entry.
                    ModuleContent(
                        footballStandingsFull = footballStandingsFull.run {
                            // Four colours. The active pair and the plain pair are read
                            // independently, so one can be set without the other.
                            FootballStandingsFull(
                                activeBackgroundColor = this?.activeBackgroundColor?.hexToColor(),
                                activeTextColor = this?.activeTextColor?.hexToColor(),
                                backgroundColor = this?.backgroundColor?.hexToColor(),
                                textColor = this?.textColor?.hexToColor()
                            )
                        },
                        form = form.run {
                            // Only background and title colours for this form. The nine-colour
                            // form styling comes from `modules.form` into Form.
                            FormModule(
                                backgroundColor = this?.backgroundColor?.hexToColor(),
                                titleColor = this?.titleColor?.hexToColor()
                            )
                        },

                    )
                },
                modules = modules?.run {
                    // Modules holds five module styles. Each is always created when `modules`
                    // exists, with absent colours left null.
                    Modules(
                        form = form.run {
                            // Nine colours, covering the description, each input part, the submit
                            // button and the attach-file button text.
                            Form(
                                descriptionColor = this?.descriptionColor?.hexToColor(),
                                inputBackgroundColor = this?.inputBackgroundColor?.hexToColor(),
                                inputBorderColor = this?.inputBorderColor?.hexToColor(),
                                inputIconColor = this?.inputIconColor?.hexToColor(),
                                inputLabelColor = this?.inputLabelColor?.hexToColor(),
                                inputPlaceholderColor = this?.inputPlaceholderColor?.hexToColor(),
                                submitBackgroundColor = this?.submitBackgroundColor?.hexToColor(),
                                submitColor = this?.submitColor?.hexToColor(),
                                inputAttachFileButtonTextColor = this?.inputAttachFileButtonTextColor?.hexToColor(),
                            )
                        },
                        hero = hero.run {
                            // Three pagination colours. Unlike the slider, no title or description
                            // colours are read for the hero.
                            HeroColors(
                                paginationActiveBackgroundColor = this?.paginationActiveBackgroundColor?.hexToColor(),
                                paginationActiveColor = this?.paginationActiveColor?.hexToColor(),
                                paginationColor = this?.paginationColor?.hexToColor(),
                            )
                        },
                        list = list.run {
                            // Seven colours. The tab colours come in active and inactive sets,
                            // plus tabActiveHighlightColor for the active tab only.
                            ListColors(
                                arrowColor = this?.arrowColor?.hexToColor(),
                                backgroundColor = this?.backgroundColor?.hexToColor(),
                                tabActiveBackgroundColor = this?.tabActiveBackgroundColor?.hexToColor(),
                                tabActiveColor = this?.tabActiveColor?.hexToColor(),
                                tabActiveHighlightColor = this?.tabActiveHighlightColor?.hexToColor(),
                                tabBackgroundColor = this?.tabBackgroundColor?.hexToColor(),
                                tabColor = this?.tabColor?.hexToColor(),
                            )
                        },
                        moduleHeader = moduleHeader.run {
                            // The DTO's moduleHeader section fills a GalnoRex with three colours:
                            // button background, button text and title.
                            GalnoRex(
                                buttonBackgroundColor = this?.buttonBackgroundColor?.hexToColor(),
                                buttonColor = this?.buttonColor?.hexToColor(),
                                titleColor = this?.titleColor?.hexToColor(),
                            )
                        },
                        slider = slider.run {
                            // Eight colours, the hero's three pagination colours plus category,
                            // description, title and both counter colours.
                            SliderColors(
                                categoryColor = this?.categoryColor?.hexToColor(),
                                descriptionColor = this?.descriptionColor?.hexToColor(),
                                paginationActiveBackgroundColor = this?.paginationActiveBackgroundColor?.hexToColor(),
                                paginationActiveColor = this?.paginationActiveColor?.hexToColor(),
                                paginationColor = this?.paginationColor?.hexToColor(),
                                titleColor = this?.titleColor?.hexToColor(),
                                counterColor = this?.counterColor?.hexToColor(),
                                counterBackgroundColor = this?.counterBackgroundColor?.hexToColor(),
                            )
                        },
                    )
                },
            )
        },


        brandOverride = CustomColorScheme(
            tone50 = appDesign?.palette?.brand?.color10?.hexToColor(),
            tone100 = appDesign?.palette?.brand?.color20?.hexToColor(),
            tone200 = appDesign?.palette?.brand?.color30?.hexToColor(),
            tone300 = appDesign?.palette?.brand?.color40?.hexToColor(),
            tone400 = appDesign?.palette?.brand?.color50?.hexToColor(),
            tone500 = appDesign?.palette?.brand?.color60?.hexToColor(),
            tone600 = appDesign?.palette?.brand?.color70?.hexToColor(),
            tone700 = appDesign?.palette?.brand?.color80?.hexToColor(),
            tone800 = appDesign?.palette?.brand?.color90?.hexToColor(),
            tone900 = appDesign?.palette?.brand?.color100?.hexToColor(),
        ),
        brandSecondaryOverride = secondary,


        legalPages = appGeneral?.legalPages ?: Any(),

        segmentation = appSegmentation?.let {
            // A missing appSegmentation and one with no title or subtitle end the same way: both
            // strings are empty and never null.
            AppSegmentation(
                title = it.title ?: "",
                subtitle = it.subtitle ?: ""
            )
        } ?: AppSegmentation(title = "", subtitle = ""),


        imageHeroFootball = appDesign?.imageHeroFootball ?: ImageDto(
            id = "",
            identifierProcessed = "",
            alt = "",
            url = "",
            thumbnails = ThumbnailsDto(xlarge = "", xsmall = "")
        ),
        accessibilityHeroFootball = appDesign?.accessibilityHeroFootball ?: "",

        baseUrl = repositoryConfig.sportsAllianceBaseUrl.trimEnd('/'),
        externalTenantId = repositoryConfig.clubIdSportsAlliance,

        reactionsConfig = appReactions?.let(::mapReactions) ?: ReactionsConfig(
            status = false,
            content = emptyList(),
            exclusive = AppReactionsExclusive(
                status = false,
                message = MessageReactions("", "")
            )
        )
    )
}

/**
 * Every level gets a default: status false, content an empty list, and an exclusive block with
 * status false and an empty title and subtitle. A null exclusive and an exclusive whose fields are
 * null give the same AppReactionsExclusive. A message with only a title gets an empty subtitle.
 * applyRemoteConfig builds the same all-default ReactionsConfig itself when appReactions is null,
 * so both paths agree.
 */
fun mapReactions(dto: AppReactionsDto): ReactionsConfig =
    ReactionsConfig(
        status = dto.status ?: false,
        content = dto.content ?: emptyList(),
        exclusive = dto.exclusive?.let { exclusive ->
            AppReactionsExclusive(
                status = exclusive.status ?: false,
                message = exclusive.message?.let { MessageReactions(it.title ?: "", it.subtitle ?: "") }
                    ?: MessageReactions("", "")
            )
        } ?: AppReactionsExclusive(
            status = false,
            message = MessageReactions("", "")
        )
    )

/**
 * The ten secondary steps map one to one by name, color10 to color10 up to color100. brandOverride
 * instead shifts names onto tones: color10 goes to tone50, color60 to tone500 and color100 to
 * tone900. A null DTO or a null step gives a null colour, and hexToColor is called only on strings
 * that are present.
 */
fun mapSecondaryPalette(dto: BrandSecondaryDto?): BrandSecondaryOverride =
    BrandSecondaryOverride(
        color10 = dto?.color10?.hexToColor(),
        color20 = dto?.color20?.hexToColor(),
        color30 = dto?.color30?.hexToColor(),
        color40 = dto?.color40?.hexToColor(),
        color50 = dto?.color50?.hexToColor(),
        color60 = dto?.color60?.hexToColor(),
        color70 = dto?.color70?.hexToColor(),
        color80 = dto?.color80?.hexToColor(),
        color90 = dto?.color90?.hexToColor(),
        color100 = dto?.color100?.hexToColor()
    )
