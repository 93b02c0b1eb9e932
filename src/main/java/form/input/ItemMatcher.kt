/*
 * Function object that checks whether a FormFile equals the target, using equals.
 */
package form.input

import form.FormFile

class ItemMatcher(private val target: FormFile) : (FormFile) -> Boolean {
  override fun invoke(item: FormFile) =
      item == target
}
