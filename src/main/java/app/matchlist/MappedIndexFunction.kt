package app.matchlist

/** Applies the mapper to the item found at the given list index. */
class MappedIndexFunction(
    val mapper: Function1<Any?, Any?>,
    val items: List<Any?>
) : Function1<Any?, Any?> {
    /**
     * Index must be a Number within range; 2.7 truncates to 2.
     */
    override fun invoke(index: Any?): Any? = mapper(items[(index as Number).toInt()])
}
