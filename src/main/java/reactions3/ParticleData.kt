package reactions3

/**
 * One emoji particle of the reaction animation: position (x, y as fractions of the layout),
 * base scale, animation length in ms and the reaction key it draws.
 */
data class ParticleData(
    val y: Float,
    val x: Float,
    val size: Float,
    val duration: Int,
    val emoji: String,
)
