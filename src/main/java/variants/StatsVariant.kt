package variants

/**
 * Designs of the stats module (MODULE_STATS), chosen by the module's variant key; a missing or
 * unknown key shows DEFAULT.
 */
enum class StatsVariant(private val key: String) {
    A("football-app-stats-module-a"),
    B("football-app-stats-module-b"),
    C("football-app-stats-module-c");

    fun key(): String = key

    companion object {
        val DEFAULT = A
    }
}
