/*
 * Shared function object that ignores its argument and always returns null.
 */
package app.more

object NullInvoker : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
