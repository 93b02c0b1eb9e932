@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package calendar.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import com.google.android.gms.internal.ads.cl0
import games.GamesItem

@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun TimeDateResultMatch(gamesItem: GamesItem, composer: Composer, changed: Int) {
    var composer = composer
    // The restart group lets this function recompose on its own. The key must stay paired with
    // endRestartGroup below.
    composer = composer.startRestartGroup(-117213262)
    if (isTraceInProgress()) {
        traceEventStart(-117213262, changed, -1, "com.example.sportsapp.football.ui.calendarcompetitionmatches.carouselcompetitionmatches.TimeDateResultMatch (TimeDateResultMatch.kt:12)")
    }
    when {
        // Checks run in order, and the first status test that passes decides the layout.
        cl0.h(gamesItem.status.code) -> {
            // Each branch opens its own replaceable group key, so a status change swaps the
            // content instead of reusing the other branch's slots.
            composer.startReplaceableGroup(-1317381158)
            // The header and footer slots are remembered lambdas, each with its own key. Passing
            // true lets them recompose when the captured gamesItem changes.
            DisplayTimeDateResultMatch(composableLambda(composer, -1617078395, true, { composer: Composer, _changed: Int ->
                if ((_changed and 0xB) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1617078395, _changed, -1, "com.example.sportsapp.football.ui.calendarcompetitionmatches.carouselcompetitionmatches.TimeDateResultMatch.<anonymous> (TimeDateResultMatch.kt:15)")
                    }
                    DisplayPreMatchHeader(gamesItem, composer, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }) as (Composer, Int) -> Unit, composableLambda(composer, -332015866, true, { composer: Composer, _changed: Int ->
                if ((_changed and 0xB) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-332015866, _changed, -1, "com.example.sportsapp.football.ui.calendarcompetitionmatches.carouselcompetitionmatches.TimeDateResultMatch.<anonymous> (TimeDateResultMatch.kt:16)")
                    }
                    DisplayPreMatchFooter(gamesItem, composer, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }) as (Composer, Int) -> Unit, composer, 54)
            composer.endReplaceableGroup()
        }
        cl0.e(gamesItem.status.code) -> {
            composer.startReplaceableGroup(-1317380885)
            DisplayTimeDateResultMatch(composableLambda(composer, 442806830, true, { composer: Composer, _changed: Int ->
                if ((_changed and 0xB) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(442806830, _changed, -1, "com.example.sportsapp.football.ui.calendarcompetitionmatches.carouselcompetitionmatches.TimeDateResultMatch.<anonymous> (TimeDateResultMatch.kt:20)")
                    }
                    DisplayLiveMatchHeader(gamesItem, composer, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }) as (Composer, Int) -> Unit, composableLambda(composer, -1562684049, true, { composer: Composer, _changed: Int ->
                if ((_changed and 0xB) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1562684049, _changed, -1, "com.example.sportsapp.football.ui.calendarcompetitionmatches.carouselcompetitionmatches.TimeDateResultMatch.<anonymous> (TimeDateResultMatch.kt:22)")
                    }
                    // Only an empty liveText falls back to fallbackText. A whitespace-only string
                    // is shown as is.
                    DisplayLiveMatchFooter(gamesItem.status.shortName.ifEmpty { gamesItem.status.name }, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }) as (Composer, Int) -> Unit, composer, 54)
            composer.endReplaceableGroup()
        }
        cl0.g(gamesItem.status.code) -> {
            composer.startReplaceableGroup(-1317380482)
            DisplayTimeDateResultMatch(composableLambda(composer, 1492676045, true, { composer: Composer, _changed: Int ->
                if ((_changed and 0xB) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(1492676045, _changed, -1, "com.example.sportsapp.football.ui.calendarcompetitionmatches.carouselcompetitionmatches.TimeDateResultMatch.<anonymous> (TimeDateResultMatch.kt:29)")
                    }
                    DisplayPostMatchHeader(gamesItem, composer, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }) as (Composer, Int) -> Unit, composableLambda(composer, -512814834, true, { composer: Composer, _changed: Int ->
                if ((_changed and 0xB) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-512814834, _changed, -1, "com.example.sportsapp.football.ui.calendarcompetitionmatches.carouselcompetitionmatches.TimeDateResultMatch.<anonymous> (TimeDateResultMatch.kt:30)")
                    }
                    DisplayPostMatchFooter(gamesItem, composer, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }) as (Composer, Int) -> Unit, composer, 54)
            composer.endReplaceableGroup()
        }
        cl0.d(gamesItem.status.code) -> {
            composer.startReplaceableGroup(-1317380206)
            // This state shows only fallbackText, with no header or footer.
            DisplayErrorMatch(gamesItem.status.name, composer, 0)
            composer.endReplaceableGroup()
        }
        else -> {
            // An unmatched status renders nothing but still opens an empty group, so the group
            // structure stays the same across branches.
            composer.startReplaceableGroup(-1317380139)
            composer.endReplaceableGroup()
        }
    }
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    // endRestartGroup returns null when no restart is possible, and then no update scope is
    // registered.
    val scopeUpdateScope = composer.endRestartGroup()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.updateScope { composer, _ ->
            val _changed = updateChangedFlags(changed or 1)
            TimeDateResultMatch(gamesItem, composer, _changed)
        }
    }
}
