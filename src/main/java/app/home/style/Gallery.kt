package app.home.style

import androidx.compose.ui.graphics.Color

/**
 * Agrupa los colores del layout
 * `Gallery`.
 *
 * @property backgroundColor Color de fondo general de la card.
 * @property categoryColor Color del texto de la categoriaen la card.
 * @property dateColor Color del texto de la fecha en la card.
 * @property pillBackgroundColor Color de fondo de la pill.
 * @property pillColor Color del texto de la pill.
 * @property playBackgroundColor Color de fondo del boton de play.
 * @property playColor Color del icono de play.
 * @property titleColor Color del titulo textual de la galeria.
 */
public data class Gallery(
    val backgroundColor: Color?,
    val categoryColor: Color?,
    val dateColor: Color?,
    val pillBackgroundColor: Color?,
    val pillColor: Color?,
    val playBackgroundColor: Color?,
    val playColor: Color?,
    val titleColor: Color?,
)
