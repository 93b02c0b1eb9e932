/*
 * Wraps a Kotlin (T) -> Boolean function as a java.util.function.Predicate, so test simply
 * delegates to it.
 */
package form.input

import java.util.function.Predicate

class PredicateAdapter<T>(private val function: (T) -> Boolean) : Predicate<T> {
  override fun test(item: T): Boolean = function(item)
}
