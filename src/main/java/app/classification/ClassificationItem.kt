/*
 * Holds one row of figures for a team: games played, won, drawn and lost, goals for and against,
 * goal difference, points, and current and previous position, plus gameweek, group, qualify and
 * caption.
 */
package app.classification

import app.data.model.TeamMatch as TeamInfo

data class ClassificationItem(
    val goalDifference: Int,
    val gameweek: Gameweek,
    val group: String,
    val qualify: Qualify,
    val caption: Caption,
    val team: TeamInfo,
    val id: String,
    val played: Int,
    val points: Int,
    val won: Int,
    val drawn: Int,
    val lost: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val position: Int,
    val previousPosition: Int,
)
