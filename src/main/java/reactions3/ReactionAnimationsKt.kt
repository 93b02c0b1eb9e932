/*
 * Shows emoji particles that slide in when visible: a random particle list is made once, then
 * ParticlesLayoutPolicy spreads the particles over a height animating from 0 to 3000. Each
 * Particle runs its own 0.1-to-0 transition for alpha and scale and picks a drawable by emoji
 * name.
 */
package reactions3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import com.weldaria.maker.common.R
import kotlin.random.Random

@Composable
fun Particles(modifier: Modifier, count: Int, emoji: String, visible: Boolean) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(animationSpec = tween(2000, easing = LinearEasing), SlideOffset),
        exit = ExitTransition.None
    ) {
        val particles = remember {
            // Seeding from the clock makes separate runs differ, and remember keeps the list fixed
            // across recompositions.
            return@remember Random(System.currentTimeMillis().toInt()).let { random ->
                (0 until count).map {
                    val y = random.nextDouble().toFloat()
                    val x = random.nextDouble().toFloat()
                    // Lower particles (larger y) are bigger: y 0 gives 2, y 1 gives 6, and y 0.5
                    // gives 4.
                    val size = 2f * (1f - y) + 6f * y
                    // Duration rises with y in the same way: y 0.25 gives 2000*0.25 + 1000*0.75 =
                    // 1250.
                    val duration = (2000f * y + 1000f * (1f - y)).toInt()
                    return@map ParticleData(y, x, size, duration, emoji)
                }
            }
        }

        // Starting at 0 with a target of 3000 makes the height animate once on first composition,
        // and the int value is used directly as the layout height.
        val transition = updateTransition(
            remember { MutableTransitionState(0).apply { targetState = 3000 } },
            label = "height transition"
        )

        val heightState = transition.animateInt(
            transitionSpec = ParticlesHeightSpec,
            label = "height animation of particles"
        ) { it }

        Layout(content = {
            for (i in 0 until count) {
                Particle(particles[i])
            }
        }, modifier = modifier, measurePolicy = ParticlesLayoutPolicy(heightState, particles))
    }
}

@Composable
fun Particle(particle: ParticleData) {
    val transition = updateTransition(
        transitionState = remember { MutableTransitionState(0.1f).apply { targetState = 0f } },
        label = "particle transition"
    )
    // Remembered so the starting scale stays tied to the particle's size.
    val initialScale = remember { particle.size * 1f }
    val alphaAnimation = transition.animateFloat(
        transitionSpec = ParticleAlphaSpec(particle),
        label = "alpha animation of particle"
    ) { it }
    val scaleAnimation = transition.animateFloat(
        transitionSpec = ParticleScaleSpec(particle, initialScale),
        label = "scale animation of particle"
    ) { it }
    val emoji = painterResource(
        when (particle.emoji) {
            "celebration" -> R.drawable.ic_celebration
            "surprise" -> R.drawable.ic_omg
            "sad" -> R.drawable.ic_sad
            "champions" -> R.drawable.ic_champion
            else -> R.drawable.placeholder
        }
    )

    // The animated scale is halved when drawn, and alpha and scale both end at the transition's
    // target of 0.
    Image(
        painter = emoji, contentDescription = "emoji",
        modifier = Modifier
            .wrapContentSize()
            .scale(0.5f * scaleAnimation.value)
            .alpha(alphaAnimation.value)
    )
}
