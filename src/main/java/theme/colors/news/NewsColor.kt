package theme.colors.news

import androidx.compose.runtime.Composable

/**
 * The news colours as provided by the enclosing MakerDetailNewsColor.
 */
object NewsColor {
    val detailNews: ModuleStyleDetailNew @Composable get() = LocalNewsColors.current
}
