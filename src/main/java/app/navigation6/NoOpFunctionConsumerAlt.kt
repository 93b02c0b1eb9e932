package app.navigation6

/** `{ _ -> }` — no-op callback taking a two-argument function */
internal object NoOpFunctionConsumerAlt : Function1<Function2<*, *, *>, Unit> {
    /**
     * Star projections let this one shared instance accept any two-argument function type.
     */
    override fun invoke(p0: Function2<*, *, *>) = Unit
}
