/*
 * Adapts a MutableState holding composable content into a function that replaces that content when
 * called.
 */
package com.weldaria.maker.core.ui.generic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ComposableStateSetter(private val state: MutableState<@Composable () -> Unit>) :
  (@Composable () -> Unit) -> Unit {
  override fun invoke(it: @Composable () -> Unit) {
    state.value = it
  }
}
