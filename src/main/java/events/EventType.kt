/*
 * Lists event kinds, each with the string getType returns for comparison with event types.
 */
package events

enum class EventType(private val type: String) {
    PLAYER_OFF("PlayerOff"),
    PLAYER_RETIRED("PlayerRetired"),
    PLAYER_ON("PlayerOn"),
    GOAL("Goal"),
    CARD("Card"),
    OWNGOAL("OwnGoal"),
    PENALTY("Penalty");

    fun getType(): String {
        return type
    }
}
