package belvotix

/**
 * Reads the item at the given index and yields null.
 */
class IndexAccessLambda(private val values: List<*>) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    // The list is still indexed, so an index outside 0 until size throws.
    values[index]
    return null
  }
}
