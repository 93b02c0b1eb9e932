/*
 * Groups an optional id, user, team and player reference, each defaulting to null.
 */
package app.onboarding3

data class Favourites(
    val id: String? = null,
    val user: String? = null,
    val team: String? = null,
    val player: String? = null,
)
