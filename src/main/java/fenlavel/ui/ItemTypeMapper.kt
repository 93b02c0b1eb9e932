/*
 * Looks up the list element at an index and returns the mapper's result for it.
 */
package fenlavel.ui

class ItemTypeMapper(
    private val mapper: (Any?) -> Any?,
    private val list: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(list[index])
}
