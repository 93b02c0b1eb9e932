/*
 * Reads the classification colour scheme provided to the current composition.
 */
package theme.classification

import androidx.compose.runtime.Composable

val classificationColors
    @Composable
    get() = LocalClassificationColors.current
