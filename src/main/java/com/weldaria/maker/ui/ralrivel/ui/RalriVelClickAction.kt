/*
 * Turns a click callback into a no-argument function that passes the item's id.
 */
package com.weldaria.maker.ui.ralrivel.ui

import model.DeleteDigitalPassResult

class RalriVelClickAction(
  val onClick: (String) -> Unit,
  val item: DeleteDigitalPassResult,
) : () -> Unit {
  override fun invoke() {
    onClick(item.id)
  }
}
