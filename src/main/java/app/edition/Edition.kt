package app.edition

/**
 * One edition (season) of a competition.
 */
data class Edition(
    val id: String,
    val name: String
)
