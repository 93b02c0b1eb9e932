/*
 * Maps a numeric index to list's element, truncating it to Int, then returns mapper's result for
 * that element.
 */
package calendar.carousel

class ListItemMapper(
    mapper: NullItemFunction,
    @JvmField val list: List<Any?>
) : Function1<Any?, Any?> {
    @JvmField
    val mapper: Function1<Any?, Any?> = mapper

    override fun invoke(index: Any?): Any? {
        return mapper(list[(index as Number).toInt()])
    }
}
