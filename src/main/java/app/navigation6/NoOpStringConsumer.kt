/*
 * A single shared instance serves every caller, and the string is ignored, even when empty.
 */
package app.navigation6

/** `{ _ -> }` — no-op string callback */
internal object NoOpStringConsumer : Function1<String, Unit> {
    override fun invoke(p0: String) = Unit
}
