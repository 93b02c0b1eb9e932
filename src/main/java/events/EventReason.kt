/*
 * Lists event reasons, each with the string getType returns, which getIconSummaryByType compares
 * with the event's qualification type.
 */
package events

enum class EventReason(private val type: String) {
    INJURY("Injury"),
    PENALTY("Penalty"),
    RED_CARD("RedCard"),
    SAVED("Saved"),
    OTHER_REASON("OtherReason"),
    SCORED("Scored"),
    YELLOW_CARD("YellowCard"),
    OWN_GOAL("OwnGoal"),
    SECOND_YELLOW("SecondYellow"),
    MISSED("Missed"),
    TACTICAL("Tactical");

    fun getType(): String {
        return type
    }
}
