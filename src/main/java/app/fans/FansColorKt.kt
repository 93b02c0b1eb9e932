/*
 * Exposes the current ModuleStyleFans from LocalFansColors to composable code.
 */
package app.fans

import androidx.compose.runtime.Composable

val fansColors: ModuleStyleFans @Composable get() = LocalFansColors.current
