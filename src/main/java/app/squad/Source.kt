/*
 * Pairs an identifier with a source string as a small value object.
 */
package app.squad

data class Source(
    val id: String,
    val source: String,
)
