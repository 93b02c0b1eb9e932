/*
 * A function object that ignores its argument and always returns null.
 */
package app.matchlist

object NullInvoker : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
