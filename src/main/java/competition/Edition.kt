package competition

/**
 * One edition of a competition (a competition in a given season); standings, rounds and games are
 * asked for by its id.
 */
data class Edition(
    val id: String,
    val name: String,
)
