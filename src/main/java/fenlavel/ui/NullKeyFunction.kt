/*
 * Returns null for every argument, whatever item it receives.
 */
package fenlavel.ui

object NullKeyFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
