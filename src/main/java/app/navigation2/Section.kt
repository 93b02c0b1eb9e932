/*
 * Lists the app's sections, each paired with a private lowercase key.
 */
package app.navigation2

enum class Section(private val key: String) {
    NEWS("news"), VIDEOS("videos"), GALLERIES("galleries"), MATCHES("matches"), STATS("stats"), CLUB(
        "club"
    )
}
