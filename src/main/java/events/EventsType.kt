/*
 * Holds an id, name and type; getIconSummaryByType compares only type.
 */
package events

data class EventsType(
    val id: String,
    val name: String,
    val type: String,
)
