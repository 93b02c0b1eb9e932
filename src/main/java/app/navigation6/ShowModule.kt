/*
 * Renders one page module by switching on its moduleType and calling the matching widget or screen
 * composable, usually inside a color provider fed with LocalColorsOverrides.current. Click
 * callbacks are built here, either as inline lambdas that call NavController extension functions
 * or as handler objects built from navController, module and metadataCollections. Two shared
 * lambdas, onPageRefClick and onButtonClick, are defined before the switch and reused by many
 * branches. Every navigation call is null-guarded, so with a null navController clicks do nothing.
 * Some list branches also log a screen event once when they enter composition.
 */
package app.navigation6

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import app.audioplayer.widget.WidgetSubTitle
import app.audioplayer.widget.cta
import app.audioplayer.widget.gam
import app.audioplayer.widget.image
import app.audioplayer.widget.WidgetText
import app.audioplayer.widget.WidgetTitle
import app.audioplayer.widget.WidgetVideo
import app.config.Screen
import app.config2.Config
import app.content.model2.CustomCollectionCta
import app.forminfo.FormScreen
import app.match.theme.MatchColorsLocal
import app.magazine.categoryselector.DigitalMagazineScreen
import app.model.Gallery
import app.model.LinkTarget
import app.model.VideoItem
import app.navigation.navigateFromButtonAction
import app.navigation.navigateToGallery
import app.navigation.navigateToNews
import app.navigation.navigateToPage
import app.navigation.navigateToSignInSportsAlliance
import app.navigation.navigateToVideo
import app.navigation.navigateToWebLink
import app.navigation.navigateWithBoolean
import app.navigation.openUrl
import app.navigation3.NavRoute
import app.news.News
import app.page.MetadataCollection
import app.page.Module
import app.page.ModuleType
import app.page.PageConfig
import app.page.PageRef
import app.page.Preset
import app.slider.ui.WidgetSlider
import app.slot.ComposableSlot
import app.styles.player.CardColorsLocal
import app.styles.player.MakerListPlayerColor
import app.fans.FenlaVelColors
import zalmerel.ClubColorProvider.MakerClubColor
import ralvirio.MakerRalviRio
import signin.widget.SignInWidget
import theme.LocalColorsOverrides
import theme.classification.ClassificationColorProvider
import theme.colors.digitalmagazine.MakerDigitalMagazineColor
import theme.colors.form.FormColors
import theme.colors.hero.HeroColors
import theme.colors.news.MakerNewsColor
import theme.colors.shop.ShopColors
import ui.theme.colors.MakerHighLightVideoItemColor
import calendar.calendarScreen
import belvotix.BelvoTixScreen
import classification.ClassificationScreen
import classificationcompetition.ClassificationCompetitionScreen
import eltelix.RowDigitalMagazineScreen
import com.weldaria.maker.common.gallery.ui.allgalleries.AllGalleriesScreen
import com.weldaria.maker.common.gallery.ui.latestgalleries.LatestGalleriesScreen
import com.weldaria.maker.common.news.ui.allnews.AllNewsScreen
import com.weldaria.maker.common.news.ui.latestnews.LatestNewsScreen
import com.weldaria.maker.common.video.ui.allvideos.AllVideosScreen
import com.weldaria.maker.common.video.ui.latestvideos.LatestVideoScreen
import com.weldaria.maker.football.ui.allplayers.AllPlayersScreen
import com.weldaria.maker.football.ui.calendarcompetitionmatches.carouselcompetitionmatches.CalendarCompetitionMatchesCarouselScreen
import com.weldaria.maker.football.ui.calendarcompetitionmatches.listcompetitionmatches.CalendarCompetitionMatchesScreen
import com.weldaria.maker.football.ui.clubscarousel.ClubsCarouselScreen
import com.weldaria.maker.football.ui.games.GamesScreen
import com.weldaria.maker.football.ui.listclubs.ClubsScreen
import com.weldaria.maker.football.ui.matchescurrentgameweek.MatchesCurrentGameweekScreen
import com.weldaria.maker.football.ui.meltavia.MeltaViaScreen
import com.weldaria.maker.football.ui.stats.StatsScreen
import com.weldaria.maker.ui.banner.ui.BannerScreen
import com.weldaria.maker.ui.fenlavel.ui.FanDirectoriesScreen
import com.weldaria.maker.ui.hero.ui.Hero
import com.weldaria.maker.ui.shop.ui.ShopScreen

/**
 * The showHeader flag reaches the screens under different parameter names, such as showLegend,
 * enabled, showLoading, isLoading, loading and visible, so its meaning depends on each screen. The
 * label becomes screenName with "n/a" as the fallback. For the CTA widget, isPage is reused as
 * isPlaying and onStringClick as onClickPlayPause. The slot callbacks and bottomSheetState are
 * only passed to the competition players screen.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun ShowModule(telemetry: AnalyticsTracker, label: String? = null, config: Config? = null, metadataCollections: List<MetadataCollection>,
  navController: NavController? = null, module: Module, showHeader: Boolean,
  preset: Preset?, pageConfig: PageConfig, scaffoldState: ScaffoldState, startService: () -> Unit, isPage: Boolean? = null, onStringClick: ((String) -> Unit)? = null,
  onItemsChange: (List<ComposableSlot>) -> Unit = {}, firstSlot: (@Composable () -> Unit) -> Unit = {}, secondSlot: (@Composable () -> Unit) -> Unit = {}, bottomSheetState: BottomSheetScaffoldState? = null) {

    // The handler is read here, during composition, because a CompositionLocal can only be read
    // inside a composable. The click lambdas below capture it and run later, outside composition.
    val uriHandler = LocalUriHandler.current

    // This is the header or "see more" action shared by most module screens. When navController is
    // null the click is silently ignored.
    val onPageRefClick: (PageRef) -> Unit = { pageRef ->
        if (navController != null)
            navController.navigateFromButtonAction(pageRef)
    }

    // The empty-state button config is read at click time, not at composition. If state, empty or
    // button is null, nothing happens. A non-empty page always wins over the url. For example,
    // page "" with any url goes to openUrl, while page "home" navigates to that page and ignores
    // the url.
    val onButtonClick: () -> Unit = {
      module.state?.empty?.button?.let { buttonConfig ->
        if (buttonConfig.page.isNotEmpty()) {
          if (navController != null)
            navController.navigateToPage(buttonConfig.page)
        } else {
          // openUrl is called as an extension on NavController, so this branch also needs a
          // non-null navController even though the URL is opened through uriHandler.
          if (navController != null)
            navController.openUrl(uriHandler, buttonConfig.url)
        }
      }
    }

    // The when is used as a statement. Module types with no branch fall through to else and render
    // nothing.
    when (module.moduleType) {
      ModuleType.WIDGET_TITLE -> WidgetTitle(module)

      ModuleType.WIDGET_SUBTITLE -> WidgetSubTitle(module)

      ModuleType.WIDGET_TEXT -> WidgetText(module)

      ModuleType.WIDGET_IMAGE -> image(module)

      // The video widget gets a handler object, not a lambda, and is wrapped in the
      // highlight-video color provider.
      ModuleType.WIDGET_VIDEO -> MakerHighLightVideoItemColor(LocalColorsOverrides.current) {
        WidgetVideo(module, NavigateToStringHandler(navController))
      }

      // The inner isPage parameter of onClick shadows the function's isPage argument, which is
      // used only for isPlaying. A click resolves in order. A page flag navigates to the page id.
      // Otherwise, a SELF target opens an in-app web link. Anything else opens externally through
      // uriHandler. The target comes from module.info.button, not from the clicked item.
      ModuleType.WIDGET_CTA -> cta(
        telemetry = telemetry,
        screenName = label ?: "n/a",
        module = module,
        startService = startService,
        isPlaying = isPage ?: false,
        onClickPlayPause = onStringClick ?: {},
        onClick = { url: String, isPage: Boolean -> if (isPage) navController?.navigateFromButtonAction(PageRef.PageRefId(url)) else if (module.info.button.target == LinkTarget.SELF) navController?.navigateToWebLink(url, "", isLinkFromNavbar = false) else navController?.openUrl(uriHandler, url) },
        scaffoldState = scaffoldState
      )

      // News clicks pass the module's cardDesign along with the id. A CTA counts as a page link
      // only when source is exactly "page". Any other source, including a different case, opens
      // customCollection.url as an in-app web link.
      ModuleType.WIDGET_SLIDER -> WidgetSlider(
        telemetry = telemetry,
        screenName = label ?: "n/a",
        module = module,
        onGalleryClick = { gallery: Gallery -> navController?.navigateToGallery(gallery.id) },
        onNewsClick = { news: News -> navController?.navigateToNews(news.id, module.moduleConfig.cardDesign) },
        onVideoClick = { video: VideoItem -> navController?.navigateToVideo(video.id) },
        onCTAClick = { customCollection: CustomCollectionCta ->
          if (customCollection.source == "page")
            navController?.navigateFromButtonAction(PageRef.PageRefId(customCollection.page))
          else
            navController?.navigateToWebLink(customCollection.url, "", isLinkFromNavbar = false)
        },
        onHeaderActionClick = onPageRefClick
      )

      // The widget is shown only when config is non-null, showLogin is true, and either useDsp is
      // set or loginType is "sportsalliance". A null moreScreenConfig counts as false. For
      // example, useDsp false with loginType "sso" hides the widget.
      ModuleType.WIDGET_SIGN_IN -> {
        if (config != null && config.moreScreenConfig?.showLogin == true &&
          (config.useDsp || config.loginType == "sportsalliance")) {
          SignInWidget(module) {
            // With useDsp true and any loginType other than "sportsalliance", the click goes to
            // navigateWithBoolean(flag = false).
            if (config.loginType == "sportsalliance") {
              navController?.navigateToSignInSportsAlliance()
            } else {
              navController?.navigateWithBoolean(flag = false)
            }
          }
        }
      }

      ModuleType.WIDGET_GAM -> if ("".isNotEmpty())
        gam(module)

      // The news list gets the metadata collections and the preset as moreNavOptions. Item clicks
      // go through a handler built with the module.
      ModuleType.LIST_NEWS -> MakerNewsColor(LocalColorsOverrides.current) {
        AllNewsScreen(
          telemetry = telemetry,
          module = module,
          moreNavOptions = preset,
          showLegend = showHeader,
          metadataCollection = metadataCollections,
          onClick = NewsClickHandler(navController, module)
        )
      }

      // The gallery list uses the same handler type for gallery clicks as the latest-galleries
      // module.
      ModuleType.LIST_GALLERY -> MakerRalviRio(LocalColorsOverrides.current) {
        AllGalleriesScreen(
          telemetry = telemetry,
          enabled = showHeader,
          module = module,
          preset = preset,
          metadataCollection = metadataCollections,
          onGalleryClick = PlayerInfoHandler(navController)
        )
      }

      // The video route is built by hand as NavRoute.VideoRoute.route + "/" + id, rather than
      // through navigateToVideo as the other video clicks do. For example, route "video" and id
      // "42" give "video/42". This branch has no color provider.
      ModuleType.LIST_VIDEO -> AllVideosScreen(
        telemetry,
        module = module,
        selectedPreset = preset,
        showVideoTabs = showHeader,
        metadataCollection = metadataCollections,
        onVideoClick = { video: VideoItem -> navController?.navigate(NavRoute.VideoRoute.route + "/" + video.id) }
      )

      // The Unit key makes the event fire once each time this branch enters composition, not on
      // recomposition. It fires again if the module leaves the composition and comes back.
      ModuleType.LIST_PLAYER -> {
        LaunchedEffect(Unit) {
          telemetry.trackEvent(ScreenRouteResolver(Screen.PLAYERS).resolveDefault(), null)
        }
        MakerListPlayerColor(LocalColorsOverrides.current) {
          AllPlayersScreen(
            showLoading = showHeader,
            module = module,
            metadataCollections = metadataCollections,
            onPlayerClick = PlayerSquadHandler(navController, module, metadataCollections),
            onEmptyStateClick = onButtonClick
          )
        }
      }

      // The calendar logs the matches screen the same way. Match clicks use a handler built from
      // the metadata collections and navController.
      ModuleType.LIST_CALENDAR -> {
        LaunchedEffect(Unit) {
          telemetry.trackEvent(ScreenRouteResolver(Screen.MATCHES).resolveDefault(), null)
        }
        MatchColorsLocal.provide(LocalColorsOverrides.current) {
          calendarScreen(
            showTitle = showHeader,
            module = module,
            metadataCollections = metadataCollections,
            onMatchClick = FirstTeamMatchHandler(metadataCollections, navController),
            onButtonClick = onButtonClick
          )
        }
      }

      // The fan directory logs the fans screen once per entry. Only social network clicks are
      // wired.
      ModuleType.LIST_FAN_DIRECTORY -> {
        LaunchedEffect(Unit) {
          telemetry.trackEvent(ScreenRouteResolver(Screen.FANS).resolveDefault(), null)
        }
        FenlaVelColors(LocalColorsOverrides.current) {
          FanDirectoriesScreen(
            module = module,
            onSocialNetworkClick = GameNavigationHandler(navController)
          )
        }
      }

      // The clubs list logs the club screen. Team clicks use a handler built from the metadata
      // collections.
      ModuleType.LIST_CLUBS -> {
        LaunchedEffect(Unit) {
          telemetry.trackEvent(ScreenRouteResolver(Screen.CLUB).resolveDefault(), null)
        }
        MakerClubColor(LocalColorsOverrides.current) {
          ClubsScreen(
            isVisible = showHeader,
            module = module,
            metaDataCollections = metadataCollections,
            onEmptyStateClick = onButtonClick,
            onTeamClick = TeamIdHandler(metadataCollections, navController)
          )
        }
      }

      // Unlike the calendar branch, the competition match list logs no screen event.
      ModuleType.LIST_COMPETITION_MATCH -> {
        MatchColorsLocal.provide(LocalColorsOverrides.current) {
          CalendarCompetitionMatchesScreen(
            isLoading = showHeader,
            module = module,
            metaDataCollections = metadataCollections,
            onMatchClick = MatchPlayerHandler(metadataCollections, navController),
            onEmptyStateClick = onButtonClick
          )
        }
      }

      // The magazine list passes telemetry to the screen and wires only magazine clicks. It shares
      // its handler type with MODULE_MAGAZINE.
      ModuleType.LIST_MAGAZINE -> MakerDigitalMagazineColor(LocalColorsOverrides.current) {
        DigitalMagazineScreen(
          module = module,
          telemetry = telemetry,
          onMagazineClick = NavigateToMatchHandler(navController)
        )
      }

      // The competition id and source come from the first metadata collection. With an empty list
      // both become "" through getOrNull and orEmpty. The host's slot callbacks are handed on as
      // top bar actions, bottom sheet content and extra top bar content. The bottom sheet state
      // may be null.
      ModuleType.LIST_COMPETITION_PLAYERS -> {
        MakerListPlayerColor(LocalColorsOverrides.current) {
          BelvoTixScreen(
            preset = module.preset,
            competitionId = metadataCollections.getOrNull(0)?.targetEntityId.orEmpty(),
            source = metadataCollections.getOrNull(0)?.source.orEmpty(),
            emptyState = module.state?.empty,
            onEmptyStateClick = onButtonClick,
            onClick = PlayerSourceHandler(navController, module, metadataCollections),
            topBarActions = onItemsChange,
            bottomSheetContent = firstSlot,
            topBarExtraContent = secondSlot,
            bottomSheetScaffoldState = bottomSheetState,
            module = module,
          )
        }
      }

      // Arguments are positional here: showHeader first, then module. This branch has no color
      // provider.
      ModuleType.MODULE_LATEST_VIDEO -> LatestVideoScreen(
        showHeader,
        module,
        onHeaderButtonClick = onPageRefClick,
        onVideoClick = { video: VideoItem -> navController?.navigateToVideo(video.id) }
      )

      // The latest galleries share the gallery color provider and click handler type with
      // LIST_GALLERY.
      ModuleType.MODULE_LATEST_GALLERY -> MakerRalviRio(LocalColorsOverrides.current) {
        LatestGalleriesScreen(
          showHeader,
          module,
          onHeaderButtonClick = onPageRefClick,
          onGalleryClick = PlayerInfoHandler(navController)
        )
      }

      // The latest news uses a different handler type from LIST_NEWS, built from navController and
      // module.
      ModuleType.MODULE_LATEST_NEWS -> MakerNewsColor(LocalColorsOverrides.current) {
        LatestNewsScreen(
          isVisible = showHeader,
          module = module,
          onHeaderActionClick = onPageRefClick,
          onClick = NewsSourceHandler(navController, module)
        )
      }

      // The hero carries five kinds of items, each with its own handler. Only the CTA handler also
      // gets uriHandler, so it can open URLs outside the app.
      ModuleType.MODULE_HERO -> HeroColors.provide(LocalColorsOverrides.current) {
        Hero(
          loading = showHeader,
          module = module,
          onGalleryClick = PlayerDetailHandler(navController),
          onNewsClick = NewsDefaultSourceHandler(navController, module),
          onVideoClick = PersonNavigationHandler(navController),
          onCTAClick = CallToActionHandler(navController, uriHandler),
          onMatchClick = RouteMatchHandler(navController)
        )
      }

      // Shop item clicks go to a handler built from navController alone.
      ModuleType.MODULE_STORE -> ShopColors.provide(LocalColorsOverrides.current) {
        ShopScreen(
          showHeader,
          module = module,
          onHeaderActionClick = onPageRefClick,
          onItemShopClick = ContentNavigationHandler(navController)
        )
      }

      // The classification, competition classification and stats modules all share
      // ClassificationColorProvider.
      ModuleType.MODULE_CLASSIFICATION -> ClassificationColorProvider.provide(LocalColorsOverrides.current) {
        ClassificationScreen(
          showTitle = showHeader,
          module = module,
          onPageRefClick = onPageRefClick,
          onTeamClick = TeamSwitchNavigationHandler(navController, module)
        )
      }

      // The competition classification is shown through the show function of
      // ClassificationCompetitionScreen, not a top-level composable.
      ModuleType.MODULE_CLASSIFICATION_COMPETITION -> ClassificationColorProvider.provide(LocalColorsOverrides.current) {
        ClassificationCompetitionScreen.show(
          showTitle = showHeader,
          module = module,
          onPageRefClick = onPageRefClick,
          onTeamClick = TeamNavigationLambda(navController, module)
        )
      }

      // The player cards use the card color provider, not the list-player one used by LIST_PLAYER.
      ModuleType.MODULE_PLAYERS -> CardColorsLocal.provide(LocalColorsOverrides.current) {
        MeltaViaScreen(
          isVisible = showHeader,
          module = module,
          onPlayerClick = FeedItemNavigationLambda(navController, module),
          onHeaderActionClick = onPageRefClick
        )
      }

      // The games module is the only module-type screen here that also gets the shared empty-state
      // button action.
      ModuleType.MODULE_GAMES -> MatchColorsLocal.provide(LocalColorsOverrides.current) {
        GamesScreen(
          isVisible = showHeader,
          module = module,
          onGameClick = GameDetailNavigationLambda(navController, module),
          onHeaderActionClick = onPageRefClick,
          onEmptyStateClick = onButtonClick
        )
      }

      // The banner opens in the app only when target is exactly "_self". Any other value,
      // including an empty one, opens the URL through uriHandler.
      ModuleType.MODULE_BANNER -> BannerScreen(
        telemetry = telemetry,
        screenName = label ?: "n/a",
        module = module,
        onBannerClick = { url: String, target: String ->
          if (target == "_self")
            navController?.navigateToWebLink(url, "", isLinkFromNavbar = false)
          else
            navController?.openUrl(uriHandler, url)
        }
      )

      // The form receives module.data instead of the whole module, plus the preset and
      // scaffoldState.
      ModuleType.MODULE_FORM -> FormColors(LocalColorsOverrides.current) {
        FormScreen(module = module.data, preset = module.preset, scaffoldState = scaffoldState)
      }

      // The club carousel reuses the club color provider from LIST_CLUBS. Its team clicks use a
      // handler built from the module.
      ModuleType.MODULE_CAROUSEL_CLUBS -> {
        MakerClubColor(LocalColorsOverrides.current) {
          ClubsCarouselScreen(
            showHeader = showHeader,
            module = module,
            onHeaderActionClick = onPageRefClick,
            onTeamClick = TeamIdNavigationLambda(navController, module)
          )
        }
      }

      // Carousel match clicks use a handler built from navController and module, not from the
      // metadata collections.
      ModuleType.MODULE_CAROUSEL_COMPETITION_MATCHES -> MatchColorsLocal.provide(LocalColorsOverrides.current) {
        CalendarCompetitionMatchesCarouselScreen(
          visible = showHeader,
          module = module,
          onMatchClick = GameListNavigationLambda(navController, module),
          onHeaderActionClick = onPageRefClick
        )
      }

      // No showHeader value is passed here, so this screen's header does not follow that flag.
      ModuleType.MODULE_FOOTBALL_MATCHES_CURRENT_GAMEWEEK -> MatchColorsLocal.provide(LocalColorsOverrides.current) {
        MatchesCurrentGameweekScreen(
          module = module,
          onHeaderActionClick = onPageRefClick,
          onMatchClick = GameSummaryNavigationLambda(navController, module)
        )
      }

      // The magazine row reuses NavigateToMatchHandler from LIST_MAGAZINE and shares header
      // navigation through onOpenPageRef.
      ModuleType.MODULE_MAGAZINE -> MakerDigitalMagazineColor(LocalColorsOverrides.current) {
        RowDigitalMagazineScreen(
          module = module,
          onOpenPageRef = onPageRefClick,
          onMagazineClick = NavigateToMatchHandler(navController)
        )
      }

      // Player clicks go to NoOpTeamSelectionHandler, which is referenced without being
      // constructed. Team clicks reuse the same handler type as MODULE_GAMES.
      ModuleType.MODULE_STATS -> ClassificationColorProvider.provide(LocalColorsOverrides.current) {
        StatsScreen(
          showTitle = showHeader,
          module = module,
          onOpenPageRef = onPageRefClick,
          onPlayerClick = NoOpTeamSelectionHandler,
          onTeamClick = GameDetailNavigationLambda(navController, module)
        )
      }

      else -> {}
    }
}
