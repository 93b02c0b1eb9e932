/*
 * A single shared instance serves every caller, and the element type is not checked.
 */
package app.navigation6

/** `{ _ -> }` — no-op list callback */
internal object NoOpListConsumer : Function1<List<*>, Unit> {
    override fun invoke(p0: List<*>) = Unit
}
