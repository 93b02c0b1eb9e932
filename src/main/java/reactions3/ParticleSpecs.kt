package reactions3

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable

/** Fades the particle out over its own duration, starting fully opaque. */
fun ParticleAlphaSpec(particle: ParticleData): @Composable Transition.Segment<Float>.() -> FiniteAnimationSpec<Float> = {
    keyframes {
        durationMillis = particle.duration
        1f at 0
    }
}

/** Shrinks the particle from its base scale to nothing over its own duration. */
fun ParticleScaleSpec(particle: ParticleData, initialScale: Float): @Composable Transition.Segment<Float>.() -> FiniteAnimationSpec<Float> = {
    keyframes {
        durationMillis = particle.duration
        initialScale at 0
    }
}
