package app.home.style

import androidx.compose.ui.graphics.Color

/**
 * Agrupa los colores globales de la aplicación.
 *
 * @property backgroundColor Color de fondo general de la aplicación.
 * @property navBar Colores y estilos de la barra de navegación.
 * @property topBar Colores y estilos del encabezado superior de la aplicación.
 */
public data class AppLayout(
    val backgroundColor: Color?,
    val navBar: NavBarColors?,
    val topBar: TopBarColors?,
)
