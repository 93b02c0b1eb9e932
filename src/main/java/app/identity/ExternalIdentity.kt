/*
 * Pairs an identity's name with its value, both held as plain strings.
 */
package app.identity

data class ExternalIdentity(
    val name: String,
    val value: String,
)
