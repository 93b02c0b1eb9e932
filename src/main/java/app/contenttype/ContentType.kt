/*
 * Pairs each content kind with the string key held in type.
 */
package app.contenttype

enum class ContentType(val type: String) {
    NEWS("news"),
    GALLERY("gallery"),
    VIDEO("video"),
    FOOTBALL_PLAYER("football_player"),
    /**
     * Only camelCase key here; the others are lowercase.
     */
    PLAYER_CARD("playerCard"),
    TOURNAMENT("tournament"),
    FOOTBALL_MATCH("football_match"),
    FOOTBALL_COMPETITION_TEAM("football_competition_team")
}
