package app.model

import java.io.Serializable

/**
 * A video of the content API. It travels whole as an intent extra to the full-screen player,
 * so it is Serializable.
 */
data class VideoItem(
    val id: String,
    val title: String,
    val subtitle: String,
    /** The HTML of the video's text blocks. */
    val body: String,
    val isExclusive: Boolean,
    val image: Image?,
    val category: Category,
    val slug: String,
    val source: VideoSource?,
    val live: Boolean,
    val date: String,
    val shareUrl: String,
    val selected: Boolean = false,
) : Serializable

/** Where the video plays: the provider's own id of it and the provider. */
data class VideoSource(val id: String, val provider: VideoProvider) : Serializable

enum class VideoProvider(val type: String) {
    YOUTUBE("youtube"),
    OTHER("");

    companion object {
        fun of(type: String?): VideoProvider =
            entries.firstOrNull { it.type.isNotEmpty() && it.type.equals(type, ignoreCase = true) } ?: OTHER
    }
}
