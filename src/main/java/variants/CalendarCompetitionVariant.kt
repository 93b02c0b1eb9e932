package variants

/**
 * Designs of the competition-matches list, matched on the module config's variant.
 */
enum class CalendarCompetitionVariant(private val key: String) {
    LIST("football-app-competition-matches-list-a");

    fun key(): String = key
}
