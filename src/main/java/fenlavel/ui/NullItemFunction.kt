/*
 * Ignores its argument and returns null for any item passed in.
 */
package fenlavel.ui

object NullItemFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
