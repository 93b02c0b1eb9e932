/*
 * Reads elements[position], which throws when out of range, and returns null for every position.
 */
package app.lazylist

class ListElementProbe(
    private val elements: List<*>,
) : (Int) -> Any? {
    override fun invoke(position: Int): Any? {
        elements[position]
        return null
    }
}
