/*
 * Lists four media content kinds, each with a lowercase string key that getKey returns.
 */
package app.media

enum class ContentType(private val key: String) {
    VIDEO("video"),
    GALLERY("gallery"),
    NEWS("news"),
    NONE("none");

    fun getKey(): String {
        return key
    }
}
