/*
 * A shared function object that ignores its argument and always returns null.
 */
package calendar.carousel

class NullItemFunction : Function1<Any?, Any?> {
    override fun invoke(itemIndex: Any?): Any? = null
    companion object {
        @JvmField
        val INSTANCE: NullItemFunction = NullItemFunction()
    }
}
