/*
 * A mapper that ignores its argument and always yields null.
 */
package app.home

object NullItemLambda : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? = null
}
