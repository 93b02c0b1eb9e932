/*
 * Reads the current LocalFormColors value, so it can be called only from composable code.
 */
package ui

import androidx.compose.runtime.Composable

@Composable
fun getFormColors() = LocalFormColors.current
