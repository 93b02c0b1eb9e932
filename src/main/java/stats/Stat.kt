package stats

import competition.Competition

/**
 * A team's figures in one competition; stats is the untyped key-to-number map the API sends.
 */
data class Stat(
    val id: String,
    val competition: Competition,
    val stats: Any,
)
