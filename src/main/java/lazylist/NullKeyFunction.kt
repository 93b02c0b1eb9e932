/*
 * A key function that returns null for any item given to it.
 */
package lazylist

internal object NullKeyFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
