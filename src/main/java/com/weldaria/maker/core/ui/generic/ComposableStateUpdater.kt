/*
 * Wraps a MutableState of composable content as a callable; each call swaps in new content for its
 * readers.
 */
package com.weldaria.maker.core.ui.generic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ComposableStateUpdater(private val state: MutableState<@Composable () -> Unit>) :
  (@Composable () -> Unit) -> Unit {
  override fun invoke(it: @Composable () -> Unit) {
    state.value = it
  }
}
