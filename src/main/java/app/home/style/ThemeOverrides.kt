package app.home.style

/**
 * Bloques del tema que pueden sobrescribirse:
 * - `app`: colores globales de la aplicación (fondo, navbar y topbar).
 * - `cards`: colores por tipo de card.
 * - `layouts`: colores por tipo de layout.
 * - `module`: colores compartidos por los módulos.
 * - `modules`: colores específicos por módulo.
 */
public data class ThemeOverrides(
    val app: AppLayout? = null,
    val cards: Cards? = null,
    val layouts: Layouts? = null,
    val module: ModuleContent? = null,
    val modules: Modules? = null,
) {
    companion object {
        /** No block overridden: every colour comes from the theme. */
        val noOverrides = ThemeOverrides()
    }
}
