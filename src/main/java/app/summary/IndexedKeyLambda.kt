/*
 * Maps a list index to the key that keySelector derives from the item at that index.
 */
package app.summary

class IndexedKeyLambda(
    private val keySelector: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return keySelector(items[index])
    }
}
