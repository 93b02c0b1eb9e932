/*
 * Draws a centered row of small pill-shaped page indicators in which one selected pill, counted
 * from 1, is widened and filled left to right. When animation is on, a coroutine keyed on the
 * selected index drives a shared progress value from 0 to 1 over five seconds and then calls the
 * completion callback. Each recomposition reads that progress to size the fill of the selected
 * pill.
 */
package indicators

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.navbar.orDefault
import indicators2.LocalIndicatorColors

@Composable
fun IndicatorsB(
    count: Int,
    selected: Int = 1,
    modifier: Modifier = Modifier,
    animate: Boolean = true,
    highlighted: Boolean = false,
    onFinished: () -> Unit,
) {

    // Progress of the selected pill's fill, from 0 to 1; it is remembered so the value survives
    // recomposition while the effect animates it.
    val animatable = remember { Animatable(0f) }

    if (animate) {
        // Fills the selected indicator over 5 seconds, then reports completion
        LaunchedEffect(selected) {
            animatable.snapTo(0f)
            // The previous snap leaves the value at 0, so the duration is (1 - 0) * 5000 = 5000
            // ms, and linear easing makes the fill grow at an even rate.
            animatable.animateTo(1f, animationSpec = tween(durationMillis = ((1f - animatable.value) * 5000).toInt(), easing = LinearEasing))
            animatable.snapTo(0f)
            // A change of selected cancels this coroutine and restarts it, so onFinished runs only
            // when a pill stays selected for the whole animation.
            onFinished()
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 24.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Indices start at 1 to match selected; a count of 0 draws an empty row.
        for (i in 1..count) {

            var modifierT = Modifier
                .height(4.dp)
                .clip(RoundedCornerShape(50, 50, 50, 50))
                .background(
                    (if (i == selected)
                        LocalIndicatorColors.current.filledIndicatorBgVariantBColor
                    else
                        LocalIndicatorColors.current.emptyIndicatorVariantBColor)!!
                )

            // With count 3 and selected 2, the widths are 4, 40 and 4 dp plus two 8 dp gaps, 64 dp
            // in all.
            if (i == selected) {
                modifierT = modifierT.width(40.dp)
            } else
                modifierT = modifierT.width(4.dp)

            Row(modifierT, horizontalArrangement = Arrangement.Start) {

                var modifier = Modifier.fillMaxHeight()
                if (i == selected) {
                    // Halfway through, the fraction is 0.5, so the fill covers 20 of the 40 dp;
                    // with animation off the pill is shown full.
                    val fraction = if (animate) animatable.value else 1f
                    modifier = modifier
                        .fillMaxWidth(fraction)
                        .background(
                            (
                                if (highlighted)
                                    LocalIndicatorColors.current.filledIndicatorBgVariantBColor
                                else
                                    LocalIndicatorColors.current.filledIndicatorVariantBColor
                            ).orDefault()
                        )
                } else
                    // Indicators before the selected one are drawn full width
                    if (i in 0..selected)
                        modifier = modifier.fillMaxWidth(1f)
                Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                }
            }

            // Gaps go only between pills, never after the last one.
            if (i != count)
                Spacer(modifier = Modifier.width(8.dp))
        }
    }

}
