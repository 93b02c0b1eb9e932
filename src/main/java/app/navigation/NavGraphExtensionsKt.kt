/*
 * Extension functions on the navigation controller that turn app-level targets such as page refs,
 * nav bar items, players, news and web links into route strings and navigate to them. Most build a
 * route by appending path segments or ?key=value pieces to a NavRoute base, and nullable values
 * are written into the route as the text null. Link-type targets go through navigateToWebLink,
 * which URL-encodes the url and title, and page targets go through navigateToPage. A few calls set
 * launchSingleTop or clear the back stack, while the rest push a new entry on each call.
 */
package app.navigation

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.navigation3.NavRoute
import app.navigation7.NavBarScreenItem
import app.page.MetadataCollection
import app.page.Module
import app.page.PageConfig
import app.page.PageRef
import app.page.PageType
import auth.model.AuthScreenType
import config.ConnectionMode
import hero.HeroVariant
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import news.card.NewsListCardType
import player.cards.CardVariant

/**
 * Link targets (PageRefValue) open in the web view with an empty title and are not marked as coming from the nav
 * bar; page targets (PageRefId) open the generic page.
 */
fun NavController.navigateFromButtonAction(buttonAction: PageRef) {
    val route = buttonAction.route
    if (buttonAction is PageRef.PageRefValue) {
        navigateToWebLink(route, "", false)
    } else if (buttonAction is PageRef.PageRefId) {
        navigateToPage(route)
    }
}

fun NavController.navigateToConsentsAll() {
    // Single-top stops a repeated call from stacking a second consents entry while one is already
    // on top.
    navigate("consentsAll") {
        launchSingleTop = true
    }
}

fun NavController.navigateWithBooleanFlag(flag: Boolean = false) {
    // For flag = true this gives <ConsentsProfile base>/false/true, and the first flag segment is
    // always false.
    val route = "${NavRoute.ConsentsProfileRoute.route}/false/$flag"
    navigate(route) {
        launchSingleTop = true
    }
}

/**
 * Hands the url to the UriHandler, leaving the back stack as it is.
 */
fun NavController.openUrl(uriHandler: UriHandler, url: String) {
    uriHandler.openUri(url)
}

fun NavHostController.navigateToNavBarItem(navBarScreenItem: NavBarScreenItem) {
    val navBarItem = navBarScreenItem.navBarItem
    val pageConfig = navBarItem.page
    // Items with no page config do nothing. Link pages open in the web view marked as coming from
    // the nav bar, with an empty url when none is set.
    if (pageConfig != null) {
        when (pageConfig.type) {
            PageType.LINK -> navigateToWebLink(pageConfig.url ?: "", navBarItem.title, true)
            // Not single-top: every generic tab shares one destination, and a single-top entry
            // would keep the previous tab's view model (and page) under the new arguments.
            else -> navigate(navBarScreenItem.route)
        }
    }
}

fun NavController.navigateToGallery(galleryId: String) {
    val route = "${NavRoute.GalleryDetailRoute.route}/$galleryId"
    navigate(route)
}

fun NavController.navigateToPage(pageId: String) {
    // The route ends in the literal ?true after the id, so page id home gives <Generic
    // base>/home?true.
    val route = "${NavRoute.GenericRoute.route}/$pageId?true"
    navigate(route)
}

fun NavController.navigateToGame(gameId: String?, teamId: String?, competitionId: String?, source: String?) {
    // Null arguments are written as the text null, so gameId = null puts /?gameId=null/ in the
    // route.
    navigate(
        "${NavRoute.LayoutScreenRoute.route}/?gameId=$gameId/?teamId=$teamId/?competitionId=$competitionId/?source=$source"
    )
}

fun NavController.navigateWithBoolean(flag: Boolean?) {
    // A null flag is written into the path as null.
    val route = "${NavRoute.LoginRoute.route}/$flag"
    navigate(route)
}

fun NavController.navigateWithFalseFlag() {
    navigateWithBoolean(false)
}

fun NavController.navigateToMain() {
    navigate("main") {
        // Clears the whole back stack before opening main.
        popUpTo(0) {
            inclusive = true
        }
        launchSingleTop = true
    }
}

fun NavController.navigateWithBooleanAndId(flag: Boolean?, id: String?) {
    // Produces <base>/flag/id, with any null value written as null.
    val route = NavRoute.NewEditRalriVelRoute.route
    navigate("$route/$flag/$id")
}

fun NavController.navigateToNews(newsId: String, selection: String?) {
    var cardType = selection
    // Hero variants open the news with the matching list card type.
    if (selection == HeroVariant.A.key) {
        // For example, a selection equal to HeroVariant.A.key becomes the first key of
        // NewsListCardType.A. Any other selection, including null, passes through unchanged.
        cardType = NewsListCardType.A.getKeyList()[0]
    } else if (selection == HeroVariant.B.key) {
        cardType = NewsListCardType.B.getKeyList()[0]
    }
    navigate("${NavRoute.NewsRoute.route}/$newsId/$cardType")
}

fun NavController.navigateToNotifications() {
    navigate("notifications")
}

fun NavController.navigateToOnBoarding() {
    navigate("onBoarding")
}

fun NavController.navigateFromLink(pageConfig: PageConfig?, title: String) {
    // A null config does nothing. Link pages open in the web view with the given title and are not
    // marked as coming from the nav bar, and other pages open by their id.
    if (pageConfig != null) {
        when (pageConfig.type) {
            PageType.LINK -> navigateToWebLink(pageConfig.url ?: "", title, false)
            else -> navigateToPage(pageConfig.id)
        }
    }
}

fun NavController.navigateToPlayer(
    playerId: String,
    module: Module? = null,
    metadataCollection: List<MetadataCollection>? = null,
    flag: Boolean = false
) {
    // Only the first metadata entry is consulted. A non-empty source there wins over the module's
    // preset, and a null module then puts null in the card-design segment.
    val metadataCollection2 = metadataCollection?.firstOrNull()
    if (metadataCollection2 != null && metadataCollection2.source.length > 0) {
        navigate(
            "${NavRoute.PlayerDetailRoute.route}/$playerId/$flag/${metadataCollection2.source}/${module?.moduleConfig?.listCardDesign}"
        )
    } else if (module != null) {
        // Mixed presets open the player with the client source.
        val type = when (module.preset.origin) {
            // Any origin other than master, including values not listed here, maps to the client
            // type.
            ConnectionMode.CLIENT, ConnectionMode.MIXED -> ConnectionMode.CLIENT.getType()
            ConnectionMode.MASTER -> ConnectionMode.MASTER.getType()
            else -> ConnectionMode.CLIENT.getType()
        }
        navigate(
            "${NavRoute.PlayerDetailRoute.route}/$playerId/$flag/$type/${module.moduleConfig.listCardDesign}"
        )
    } else {
        // With neither a metadata source nor a module, the route falls back to the client type and
        // CardVariant.A.
        navigate(
            "${NavRoute.PlayerDetailRoute.route}/$playerId/$flag/${ConnectionMode.CLIENT.getType()}/${CardVariant.A}"
        )
    }
}

fun NavController.navigateToPrivacyPolicy() {
    navigate("privacyPolicy")
}

fun NavController.navigateToSignInSportsAlliance() {
    navigate("signInSportsAlliance")
}

fun NavController.navigateToDestination(destination: AuthScreenType) {
    // The auth screen type's own type string becomes the last path segment.
    val route = NavRoute.SportsAllianceWebViewRoute.route
    navigate("$route/${destination.getType()}")
}

/**
 * Uses the same ?key=value path style as navigateToGame, but every argument is non-null.
 */
fun NavController.navigateToTeam(source: String, teamId: String, competitionId: String) {
    navigate(
        "${NavRoute.TeamDetailSingleRoute.route}/?source=$source/?teamId=$teamId/?competitionId=$competitionId"
    )
}

fun NavController.navigateToVideo(videoId: String) {
    val route = "${NavRoute.VideoRoute.route}/$videoId"
    navigate(route)
}

fun NavController.navigateToWebLink(url: String, title: String, isLinkFromNavbar: Boolean) {
    val encodedWebUrlDocument = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
    val encodedWebUrlTitle = URLEncoder.encode(title, StandardCharsets.UTF_8.toString())
    navigate(
        "${NavRoute.WebViewModuleRoute.route}/?url=$encodedWebUrlDocument/?title=$encodedWebUrlTitle/?isLinkFromNavbar=$isLinkFromNavbar"
    )
}
