/*
 * Two list card styles, each exposing a fixed string key.
 */
package app.supporters

enum class ListCardStyle(private val key: String) {
  A("supporters-club-app-list-card-a"),
  B("supporters-club-app-list-card-b");

  fun getKey(): String {
    return key
  }
}
