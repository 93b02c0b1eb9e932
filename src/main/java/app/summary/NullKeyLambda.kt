/*
 * A function object that takes one argument, ignores it and returns null.
 */
package app.summary

object NullKeyLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
