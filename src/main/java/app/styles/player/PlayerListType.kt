/*
 * Names the two kinds of player list that the code tells apart.
 */
package app.styles.player

enum class PlayerListType {
    LIST_PLAYERS, TEAM_DETAIL_LIST_PLAYER
}
