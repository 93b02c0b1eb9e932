package app.home.style

import androidx.compose.ui.graphics.Color

/**
 * Tokens de estilo para el encabezado de jugador.
 *
 * @property nameColor Color del nombre o apellido del jugador.
 * @property numberColor Color del dorsal del jugador.
 * @property positionColor Color de la posicion del jugador.
 * @property titleColor Color del titulo.
 * @property statValueColor Color de valores numericos de stats.
 * @property statTitleColor Color de titulos de stats.
 * @property linkColor Color de links dentro del contenido.
 * @property socialColor Color de los iconos sociales.
 */
public data class FootballHeaderPlayer(
    val linkColor: Color?,
    val nameColor: Color?,
    val numberColor: Color?,
    val positionColor: Color?,
    val socialColor: Color?,
    val statTitleColor: Color?,
    val statValueColor: Color?,
    val titleColor: Color?,
)
