package app.navigation

/**
 * Singleton no-op for places that require a () -> Unit but should do nothing.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
