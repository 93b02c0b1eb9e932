package app.home.style

import androidx.compose.ui.graphics.Color

/**
 * Agrupa los colores del
 * modulo `Form`.
 *
 * @property backgroundColor Color de fondo general del modulo.
 * @property titleColor Color del titulo del modulo.
 */
public data class FormModule(
    val backgroundColor: Color?,
    val titleColor: Color?,
)
