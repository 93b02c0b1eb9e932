package tracking

/**
 * A user action: label comes before action in the constructor. searchTerm is sent to Tealium only.
 */
data class AnalyticsEvent(
    val category: String,
    val label: String,
    val action: String,
    val value: String,
    val searchTerm: String = "",
)
