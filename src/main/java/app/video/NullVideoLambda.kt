/*
 * A mapper that discards its argument and always returns null.
 */
package app.video

object NullVideoLambda : Function1<Any?, Any?> {
    override fun invoke(items: Any?): Any? = null
}
