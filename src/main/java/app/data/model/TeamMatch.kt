/*
 * Describes one side of a match, with its names, crest sources, recent results and social links;
 * getSmallImageUrl picks which crest URL to show.
 */
package app.data.model

import app.model.Image
import app.model.ImageSize2
import app.buttons.imageUrlForSize

data class TeamMatch(
    val id: String,
    val teamMaster: String,
    val name: String,
    val shortName: String,
    val nickname: String,
    val displayName: String,
    val slug: String,
    val image: Image,
    val shield: String,
    val shieldUrl: String,
    val streakGame: List<String>,
    val ownTeam: Boolean,
    val webPageUrl: String,
    val facebookUrl: String,
    val twitterUrl: String,
    val instagramUrl: String
) {
    fun getSmallImageUrl(): String {
        val url = image.imageUrlForSize(ImageSize2.SMALL)
        // If the image gives an empty small URL, the shield field is returned instead, even when
        // it is empty too.
        return url.ifEmpty { shield }
    }
}
