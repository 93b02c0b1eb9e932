package app.home.style

import androidx.compose.ui.graphics.Color

/**
 * Agrupa los colores del layout
 * `Form`.
 *
 * @property descriptionColor Color descriptivo del formulario.
 * @property inputBackgroundColor Color de fondo de los inputs.
 * @property inputBorderColor Color del borde de los inputs.
 * @property inputIconColor Color de los iconos auxiliares.
 * @property inputLabelColor Color de los labels.
 * @property inputPlaceholderColor Color de los placeholders visibles dentro de los inputs.
 * @property submitBackgroundColor Color de fondo del boton de envio.
 * @property submitColor Color del texto del boton de envio.
 * @property inputAttachFileButtonTextColor Color del texto del boton de adjuntar archivo.
 */
public data class Form(
    val descriptionColor: Color?,
    val inputBackgroundColor: Color?,
    val inputBorderColor: Color?,
    val inputIconColor: Color?,
    val inputLabelColor: Color?,
    val inputPlaceholderColor: Color?,
    val submitBackgroundColor: Color?,
    val submitColor: Color?,
    val inputAttachFileButtonTextColor: Color?,
)
