/*
 * Builds a DeepLink from an Android Uri by comparing its last path segment with each LinkType name
 * and copying the query parameters that type uses. The checks run in the order preview, games,
 * videos, link, page, and any other segment gives a PREVIEW link. A missing id or url becomes an
 * empty string, while hash and team stay null.
 */
package app.deeplink

import android.net.Uri

class DeepLink(
    val contentId: String? = null,
    val hash: String? = null,
    val team: String? = null,
    val type: LinkType? = null,
    val url: String? = null
) {
    /**
     * Each entry's type string is what parse compares against the Uri's last path segment.
     */
    enum class LinkType(val type: String) {
        PREVIEW("preview"),
        GAMES("games"),
        VIDEOS("videos"),
        PAGE("page"),
        LINK("link")
    }

    companion object {
        /**
         * lastPathSegment is null for a Uri with no path, which matches no type and so ends in the
         * preview fallback.
         */
        fun parse(data: Uri): DeepLink {
            if (data.lastPathSegment == LinkType.PREVIEW.type) {
                return DeepLink(
                    contentId = data.getQueryParameter("id") ?: "",
                    hash = data.getQueryParameter("hash"),
                    type = LinkType.PREVIEW
                )
            }
            // Only games links read team; for example "/games?id=7&team=x" gives contentId "7",
            // team "x" and a null hash.
            if (data.lastPathSegment == LinkType.GAMES.type) {
                return DeepLink(
                    contentId = data.getQueryParameter("id") ?: "",
                    hash = data.getQueryParameter("hash"),
                    team = data.getQueryParameter("team"),
                    type = LinkType.GAMES
                )
            }
            if (data.lastPathSegment == LinkType.VIDEOS.type) {
                return DeepLink(
                    contentId = data.getQueryParameter("id") ?: "",
                    hash = data.getQueryParameter("hash"),
                    type = LinkType.VIDEOS
                )
            }
            // Link entries fill url instead of contentId, so contentId stays null for this type.
            if (data.lastPathSegment == LinkType.LINK.type) {
                return DeepLink(
                    type = LinkType.LINK,
                    url = data.getQueryParameter("url") ?: "",
                    hash = data.getQueryParameter("hash")
                )
            }
            if (data.lastPathSegment == LinkType.PAGE.type) {
                return DeepLink(
                    contentId = data.getQueryParameter("id") ?: "",
                    hash = data.getQueryParameter("hash"),
                    type = LinkType.PAGE
                )
            }
            // Unknown link types fall back to a preview link
            return DeepLink(
                contentId = data.getQueryParameter("id") ?: "",
                hash = data.getQueryParameter("hash"),
                type = LinkType.PREVIEW
            )

        }
    }

}
