/*
 * Turns a list index into a value by fetching that item and applying mapper to it.
 */
package app.video

class VideoAtLambda(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
