package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Outside FormColors every form colour is null.
 */
val LocalFormColors: ProvidableCompositionLocal<ModuleStyleFormItem> = compositionLocalOf {
    ModuleStyleFormItem(
        null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null,
    )
}

/** The form colours as provided by the enclosing FormColors. */
object FormColor {
    val formColors: ModuleStyleFormItem
        @Composable get() = LocalFormColors.current
}
