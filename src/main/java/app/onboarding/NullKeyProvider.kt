/*
 * Function object that maps any input, including null, to null.
 */
package app.onboarding

object NullKeyProvider : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
