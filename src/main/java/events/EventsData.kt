/*
 * Holds one match event, whose type and qualificationType strings getIconSummaryByType compares
 * with EventType and EventReason values.
 */
package events

import app.data.model.TeamMatch
import competition.MatchInfo
import app.player.PlayerInfo

data class EventsData(
    val id: String,
    val type: EventsType,
    val qualificationType: EventsType,
    val team: TeamMatch,
    val relatedPlayer: PlayerInfo,
    val period: MatchInfo,
    val minute: Int,
    val second: Int,
)
