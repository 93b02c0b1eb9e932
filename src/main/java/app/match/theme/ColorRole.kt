/*
 * Lists seven color roles for team, competition, venue and score text, card and score backgrounds.
 */
package app.match.theme

enum class ColorRole(
) {
    TEAM_TEXT,COMPETITION_TEXT,CARD_BACKGROUND,CARD_BACKGROUND_MINI,VENUE_TEXT,SCORE_TEXT,SCORE_BACKGROUND,
}
