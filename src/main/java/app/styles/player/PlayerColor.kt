package app.styles.player

import androidx.compose.runtime.Composable

// Player colour sets provided through the composition locals
object PlayerColor {
    /**
     * Reading .current requires composition, so these getters only work inside composable code.
     */
    val detailPlayer
        @Composable get() = DetailColorsLocal.current

    val listPlayer
        @Composable get() = LocalPlayerColors.current

    val cardPlayer
        @Composable get() = CardColorsLocal.current
}
