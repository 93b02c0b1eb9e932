/*
 * Maps a match event to a drawable resource id by comparing its type and qualification strings
 * with the enum strings. Goal, own-goal and fallback icons depend on the current theme. It reads
 * LocalCurrentTheme, so it must run during composition.
 */
package events

import androidx.compose.runtime.Composable
import com.weldaria.maker.football.R
import theme.LocalCurrentTheme
import theme.ThemeMode

@Composable
fun getIconSummaryByType(event: EventsData): Int {
    val eventType = event.type.type
    val eventReason = event.qualificationType.type
    return when {
        // Players going off, coming on and retiring all share one icon, whatever the reason.
        eventType == EventType.PLAYER_OFF.getType() ||
                eventType == EventType.PLAYER_ON.getType() ||
                eventType == EventType.PLAYER_RETIRED.getType() -> R.drawable.ic_change_players

        // The reason picks the card colour. A card with any other reason gets the neutral,
        // theme-dependent icon.
        eventType == EventType.CARD.getType() -> {
            when (eventReason) {
                EventReason.RED_CARD.getType() -> R.drawable.ic_red_card
                EventReason.YELLOW_CARD.getType() -> R.drawable.ic_yellow_card
                EventReason.SECOND_YELLOW.getType() -> R.drawable.ic_double_yellow_card
                else -> if (LocalCurrentTheme.current == ThemeMode.LIGHT) R.drawable.ic_none else R.drawable.ic_none_dark
            }
        }

        eventType == EventType.GOAL.getType() -> {
            // For example, type "Goal" with reason "OwnGoal" gives the own-goal icon. An event
            // whose own type is "OwnGoal" matches no branch and gets the neutral icon.
            if (eventReason == EventReason.OWN_GOAL.getType()) {
                if (LocalCurrentTheme.current == ThemeMode.LIGHT) R.drawable.ic_own_goal else R.drawable.ic_own_goal_dark
            } else {
                if (LocalCurrentTheme.current == ThemeMode.LIGHT) R.drawable.ic_goal else R.drawable.ic_goal_dark
            }
        }

        else -> if (LocalCurrentTheme.current == ThemeMode.LIGHT) R.drawable.ic_none else R.drawable.ic_none_dark
    }
}
