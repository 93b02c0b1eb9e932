/*
 * Distribution variants, each bound to its own fixed video list key string.
 */
package app.videolist

enum class AppDistribution(val key: String) {
    A_DISTRIBUTION(
        key = "video-list-app-a"
    ),
    B_DISTRIBUTION(
        key = "video-list-app-b"
    )
}
