/*
 * A callable handler that stores the item's id in nameState and sets both dialogVisibleState and
 * the state held by dialogVisibleRef to true.
 */
package com.weldaria.maker.ui.ralrivel.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import model.DeleteDigitalPassResult

class RalriVelSelectAction(
  val nameState: MutableState<String>,
  val item: DeleteDigitalPassResult,
  val dialogVisibleState: MutableState<Boolean>,
  val dialogVisibleRef: Ref.ObjectRef<MutableState<Boolean>>
) : () -> Unit  {
  override fun invoke() {
    nameState.value = item.id
    dialogVisibleState.value = true
    dialogVisibleRef.element.value = true
  }
}
