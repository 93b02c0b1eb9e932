/*
 * Pairs of card keys: A holds the a and c keys, B holds b and d.
 */
package app.videolist

enum class CardKeyGroup(val keyList: List<String>) {
    A(keyList = listOf("video-app-list-card-a","video-app-list-card-c")),
    B(keyList = listOf("video-app-list-card-b","video-app-list-card-d"))
}
