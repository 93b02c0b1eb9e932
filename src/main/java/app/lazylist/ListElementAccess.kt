/*
 * Reads items[index], which throws when out of range, and returns null for every index.
 */
package app.lazylist

class ListElementAccess(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
