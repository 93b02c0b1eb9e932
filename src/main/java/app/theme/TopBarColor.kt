package app.theme

import androidx.compose.runtime.Composable

object TopBarColor {
    /**
     * Gives Java a static getter that outside MakerTopBarColor yields the all-null default.
     */
    @JvmStatic
    val colors @Composable get() = LocalTopBarColors.current

    /**
     * The same colours as [colors], for callers that ask for them by the getter's name.
     */
    @JvmStatic
    @Composable
    @JvmName("readTopBarColors")
    fun getTopBarColors(): ModuleStyleTopBar = LocalTopBarColors.current
}
