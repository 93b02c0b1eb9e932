package app.home.style

import androidx.compose.ui.graphics.Color

/**
 * Agrupa los colores del layout
 * `HeaderGallery`.
 *
 * @property categoryColor Color del texto de la categoría del slide.
 * @property dateColor Color del texto de la fecha del slide.
 * @property descriptionColor Color del texto descriptivo del slide.
 * @property pillBackgroundColor Color de fondo de las pills del slide.
 * @property pillColor Color del texto de las pills del slide.
 * @property tagBackgroundColor Color de fondo del tag principal del slide.
 * @property tagColor Color del texto del tag principal del slide.
 * @property titleColor Color del título principal del slide.
 */
public data class HeaderGallery(
    val categoryColor: Color?,
    val dateColor: Color?,
    val descriptionColor: Color?,
    val pillBackgroundColor: Color?,
    val pillColor: Color?,
    val tagBackgroundColor: Color?,
    val tagColor: Color?,
    val titleColor: Color?,
)
