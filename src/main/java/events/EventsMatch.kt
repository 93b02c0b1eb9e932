/*
 * Groups a total count with a list of EventsData records.
 */
package events

data class EventsMatch(
    val total: Int,
    val data: List<EventsData>,
)
