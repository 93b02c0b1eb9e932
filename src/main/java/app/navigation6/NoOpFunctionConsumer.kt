package app.navigation6

/** `{ _ -> }` — no-op callback taking a two-argument function */
internal object NoOpFunctionConsumer : Function1<Function2<*, *, *>, Unit> {
    /**
     * Star projections let this one shared instance stand in for any two-argument function type.
     */
    override fun invoke(p0: Function2<*, *, *>) = Unit
}
