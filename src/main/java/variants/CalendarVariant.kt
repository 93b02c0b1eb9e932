package variants

/**
 * Designs of the competition-matches carousel, matched on the module config's variant key.
 */
enum class CalendarVariant(val value: String) {
    MODULE_A("football-app-competition-matches-module-a"),
}
