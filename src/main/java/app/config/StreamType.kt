/*
 * Pairs each stream type with a string code; UNDEFINED carries "n/a".
 */
package app.config

enum class StreamType(val type: String) {
    LIVE("live"),
    VOD("vod"),
    UNDEFINED("n/a")
}
