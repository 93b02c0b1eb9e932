/*
 * Supplies the animation spec for the particle field's height: a two-second tween with
 * LinearOutSlowInEasing, so growth slows near the end.
 */
package reactions3

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

val ParticlesHeightSpec: @Composable Transition.Segment<Int>.() -> FiniteAnimationSpec<Int> = {
    tween(2000, easing = LinearOutSlowInEasing)
}
