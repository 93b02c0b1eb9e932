package app.home.style

import androidx.compose.ui.graphics.Color

/**
 * Agrupa los colores del layout
 * `FootballStandingsFull`.
 *
 * @property activeBackgroundColor Color de fondo del item seguido.
 * @property activeTextColor Color de texto del item seguido.
 * @property backgroundColor Color de fondo general de las cards.
 * @property textColor Color principal de texto dentro de la card.
 */
public data class FootballStandingsFull(
    val activeBackgroundColor: Color?,
    val activeTextColor: Color?,
    val backgroundColor: Color?,
    val textColor: Color?,
)
