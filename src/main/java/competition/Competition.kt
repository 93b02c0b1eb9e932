package competition

/**
 * main marks the club's own competition; source tells which football API (client or master) holds
 * its data.
 */
data class Competition(
    val id: String,
    val name: String,
    val main: Boolean,
    val enabledLayout: Boolean,
    val source: String,
)
