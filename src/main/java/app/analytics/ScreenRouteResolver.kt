/*
 * Maps a Screen to a PassRequest whose arguments are route segments. Screens that carry a slug
 * take it from caller-supplied extras. The extras are normalized only when the first one is
 * non-empty. Screens not listed fall back to an argument-less PassRequest.
 */
package app.analytics

import app.config.Screen
import java.text.Normalizer
import tracking.PassRequest

class ScreenRouteResolver(private val screen: Screen){

    companion object{
        /**
         * NFD splits accented letters into a base letter plus combining mark, and the marks are
         * kept. Spaces, hyphens and underscores are removed before lowercasing, so "First Team-B"
         * becomes "firstteamb".
         */
        fun normalizeSlug(path: String): String{
            return Normalizer
                .normalize(path, Normalizer.Form.NFD)
                .replace(" ", "")
                .replace("-", "")
                .replace("_", "")
                .lowercase()
        }
    }

    /**
     * Empty extras give slug screens empty segments, e.g. NEWS_CATEGORYNAME yields ("news",
     * "category").
     */
    fun resolveDefault(): PassRequest{
        return resolve("", "")
    }

    fun resolve(extra1: String, extra2: String): PassRequest {
         // If extra1 is empty, extra2 passes through raw even when it is non-empty.
         val (scr1, scr2) = when (extra1.isNotEmpty()) {
            true -> Pair(Companion.normalizeSlug(extra1), Companion.normalizeSlug(extra2))
            false -> Pair(extra1, extra2)
        }

        return when (screen) {
            // Plain screens use the screen's own string form as their single segment.
            Screen.SPLASH -> PassRequest("$screen")
            Screen.HOME -> PassRequest("$screen")
            Screen.NEWS -> PassRequest("$screen")
            // "category" is joined to the slug with no separator, so extra1 "Primer Equipo" gives
            // "categoryprimerequipo".
            Screen.NEWS_CATEGORYNAME -> PassRequest("news", "category$scr1")
            Screen.NEWS_SLUG -> PassRequest("news", scr1)
            Screen.GALLERIES -> PassRequest("$screen")
            Screen.GALLERIES_CATEGORYNAME -> PassRequest("galleries", "category$scr1")
            Screen.GALLERIES_GALLERYNAME -> PassRequest("galleries", scr1)
            Screen.GALLERIES_GALLERYNAME_IMAGENAME -> PassRequest("galleries", scr1, scr2)
            Screen.VIDEOS -> PassRequest("$screen")
            Screen.VIDEOS_CATEGORY -> PassRequest("videos", "category$scr1")
            Screen.VIDEOS_SLUG -> PassRequest("videos", scr1)
            Screen.MATCHES -> PassRequest("$screen")
            Screen.MATCHES_SLUG -> PassRequest("matches", scr1)
            Screen.PLAYERS -> PassRequest("$screen")
            Screen.PLAYERS_SLUG -> PassRequest("players", scr1)
            Screen.CLASSIFICATION -> PassRequest("$screen")
            // LOGIN routes to "home" rather than to a login segment.
            Screen.LOGIN -> PassRequest("home")
            Screen.PROFILE -> PassRequest("$screen")
            Screen.PROFILE_EDIT -> PassRequest("profile", "edit")
            Screen.DIGITAL_PASS -> PassRequest("profile", "ralrivel")
            Screen.NEW_DIGITAL_PASS -> PassRequest("profile", "ralrivel", "add")
            Screen.EDIT_DIGITAL_PASS -> PassRequest("profile", "ralrivel", "edit")
            Screen.PROFILE_CONSENTS -> PassRequest("profile", "consents")
            Screen.FANS -> PassRequest("peñas")
            Screen.FANS_SLUG -> PassRequest("peñas", scr1)
            Screen.CLUB -> PassRequest("$screen")
            Screen.CLUB_SLUG -> PassRequest("club", scr1)
            // SINGLE, BANNER and CTA use the first extra alone as the whole route.
            Screen.SINGLE -> PassRequest(scr1)
            Screen.SEARCH -> PassRequest("$screen")
            Screen.SEARCH_CATEGORYNAME -> PassRequest("search", scr1.lowercase())
            Screen.BANNER -> PassRequest(scr1)
            Screen.CTA -> PassRequest(scr1)
            Screen.MAGAZINES -> PassRequest("$screen")
            Screen.MAGAZINES_CATEGORY -> PassRequest("magazines", "category$scr1")
            else -> PassRequest()
        }
    }
}
