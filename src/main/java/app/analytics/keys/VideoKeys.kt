/*
 * Carries video analytics values; the live state defaults to StreamType.UNDEFINED, the rest empty.
 */
package app.analytics.keys

import app.config.StreamType

data class VideoKeys(
    val videoId: String = "",
    val videoName: String = "",
    val videoDuration: String = "",
    val videoIsLive: StreamType = StreamType.UNDEFINED
)
