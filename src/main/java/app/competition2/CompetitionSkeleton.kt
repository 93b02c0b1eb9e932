/*
 * Data holders for a competition's structure: its season, edition, rounds and current gameweek.
 */
package app.competition2

import app.classification.Gameweek
import competition.Edition
import competition.Season

data class CompetitionSkeleton(
    val season: Season,
    val edition: Edition,
    val rounds: List<Round>,
    val currentGameweek: Gameweek
)
