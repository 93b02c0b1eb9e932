/*
 * Defines the app's navigation destinations as singleton subclasses of NavRoute, each pairing a
 * fixed route name with typed argument definitions built by the Navigation library's navArgument.
 * The route strings carry no argument placeholders, so the argument list is held apart in the
 * arguments field and both fields are read together. An argument's nullability and defaultValue
 * decide whether it must be supplied: a non-null argument with no default is required.
 */
package app.navigation3

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * Routes without arguments declare an empty list.
 */
abstract class NavRoute(val route: String, val arguments: List<NamedNavArgument> = emptyList()) {
	object LoginRoute : NavRoute("login", listOf(
		navArgument("isDeleteAccount") { type = NavType.BoolType;nullable = false }
	))
	
	/**
	 * teamId and teamName are required non-null strings, while source is the only one of the three
	 * that accepts null.
	 */
	object GarroZaRoute : NavRoute("garroZa", listOf(
		navArgument("teamId") { type = NavType.StringType;nullable = false },
		navArgument("teamName") { type = NavType.StringType;nullable = false },
		navArgument("source") { type = NavType.StringType;nullable = true }
	))

	/**
	 * nullable is left at the builder's default of false and no defaultValue is set, so galleryId
	 * is a required string.
	 */
	object GalleryDetailRoute : NavRoute("galleryDetail", listOf(
		navArgument("galleryId") { type = NavType.StringType }
	))

	object NewsRoute : NavRoute("news", listOf(
		navArgument("newsId") { type = NavType.StringType }
	))

	/**
	 * No argument list is passed, so this object takes the constructor's empty default.
	 */
	object MainRoute : NavRoute("main")

	object LoadingRoute : NavRoute("loading")
	
	object NewEditRalriVelRoute : NavRoute("newEditRalriVel", listOf(
		navArgument("isNewRalriVel") {
			type = NavType.BoolType;nullable = false
		},
		navArgument("idRalriVel") {
			// The empty-string default makes idRalriVel optional, so a route can omit it
			// without failing argument parsing.
			type = NavType.StringType; nullable = true; defaultValue = ""
		}
	))

	/**
	 * LegalConditionsMoreMenuRoute has this same route string, so matching by route alone cannot
	 * tell the two apart, although they are distinct objects.
	 */
	object PrivacyPolicyRoute : NavRoute("privacyPolicy")

	object ConsentsAllRoute : NavRoute("consentsAll")

	object GenericRoute : NavRoute("generic", listOf(
		navArgument("pageId") {
			type = NavType.StringType;nullable = false
		},
		navArgument("tabBar") {
			type = NavType.BoolType;nullable = false
		}
	))

	/**
	 * All three arguments accept null, so any of them may carry no value.
	 */
	object TeamDetailSingleRoute : NavRoute("teamDetailSingle", listOf(
		navArgument("source") {
			type = NavType.StringType; nullable = true
		},
		navArgument("teamId") {
			type = NavType.StringType; nullable = true
		},
		navArgument("competitionId") {
			type = NavType.StringType; nullable = true
		}
	))

	object MoreRoute : NavRoute("more")

	/**
	 * Each of the four string arguments is nullable, and none of them is marked as required.
	 */
	object LayoutScreenRoute : NavRoute("layoutScreen", listOf(
		navArgument("gameId") { type = NavType.StringType; nullable = true },
		navArgument("teamId") {type = NavType.StringType; nullable = true },
		navArgument("competitionId") {type = NavType.StringType; nullable = true },
		navArgument("source") { type = NavType.StringType; nullable = true }
	))

	object ProfileRoute : NavRoute("profile")

	object VideoRoute : NavRoute("video", listOf(
		navArgument("videoId") { type = NavType.StringType }
	))

	object ProfileSportsAllianceRoute : NavRoute("profileSportsAlliance")

	/**
	 * destinationUrl is a required non-null string.
	 */
	object SportsAllianceWebViewRoute : NavRoute("sportsAllianceWebViewScreen", listOf(
		navArgument("destinationUrl") { type = NavType.StringType; nullable = false }
	))

	object PlayerDetailRoute : NavRoute("playerDetail", listOf(
		navArgument("playerId") { type = NavType.StringType; nullable = false },
		navArgument("isListPlayers") { type = NavType.BoolType; nullable = false }
	))

	object EditProfileRoute : NavRoute("editProfile")

	/**
	 * url and title fall back to an empty string when omitted, but isLinkFromNavbar has no default
	 * and must be given.
	 */
	object WebViewModuleRoute : NavRoute("webviewmodule", listOf(
		navArgument("url") { type = NavType.StringType; defaultValue = "" },
		navArgument("title") { type = NavType.StringType; defaultValue = "" },
		navArgument("isLinkFromNavbar") { type = NavType.BoolType;nullable = false }
	))

	object RalriVelRoute : NavRoute("ralriVel")

	object SearchRoute : NavRoute("search")

	object NotificationsRoute : NavRoute("notifications")

	object FavouritesRoute : NavRoute("favourites")

	object FavouriteTeamRoute : NavRoute("favouriteTeam")

	object FavouritePlayerRoute : NavRoute("favouritePlayer")

	object InterestsRoute : NavRoute("interests")

	object OnBoardingRoute : NavRoute("onBoarding")

	/**
	 * Both booleans are non-null with no default, so each must be supplied.
	 */
	object ConsentsProfileRoute : NavRoute("consentsProfile", listOf(
		navArgument("isFirstApp") { type = NavType.BoolType; nullable = false },
		navArgument("adIdChangedEnabled") { type = NavType.BoolType; nullable = false }
	))

	object SignInSportsAllianceRoute : NavRoute("signInSportsAlliance")

	/**
	 * The More menu's legal entry: the main graph's privacy policy, under PrivacyPolicyRoute's name.
	 */
	object LegalConditionsMoreMenuRoute : NavRoute("privacyPolicy")
}
