/*
 * Looks up the list item at a numeric index and returns the mapper's result for it.
 */
package app.more

class ItemIndexMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // Any Number is accepted; a non-Number index or one outside items throws.
        val idx = (index as Number).toInt()
        val item = items[idx]
        return mapper.invoke(item)
    }
}
