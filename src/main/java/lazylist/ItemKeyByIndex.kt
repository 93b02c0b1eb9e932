/*
 * Maps a list index to the key that keyFunction gives for that item.
 */
package lazylist

internal class ItemKeyByIndex(private val keyFunction: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return keyFunction(items[p1])
    }
}
