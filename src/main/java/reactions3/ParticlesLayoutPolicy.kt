/*
 * Measures each child with the parent's constraints and places it using the particle at the same
 * index, scaling that particle's x and y fractions by the layout's size. Width is the maximum
 * allowed, and height comes from the animated state, so particles spread out as it grows.
 */
package reactions3

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class ParticlesLayoutPolicy(
    val heightState: State<Int>,
    val particles: List<ParticleData>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val measuredChildren = measurables.map {
            it.measure(constraints)
        }
        val height = heightState.value
        val width = constraints.maxWidth

        return layout(width, height) {
            measuredChildren.forEachIndexed { index, placeable ->
                val particle = particles[index]
                // With width 1000 and x 0.3 this gives 300 - 500 = -200, so the fractions are
                // placed around the origin.
                val offsetX = (width * particle.x).toInt() - width / 2
                val offsetY = (height * particle.y).toInt() - height / 2
                placeable.placeRelative(
                    offsetX, offsetY
                )
            }
        }
    }

}
