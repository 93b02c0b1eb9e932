/*
 * Groups a list of external identities into a single value object.
 */
package app.identity

data class ExternalIdentities(
    val identities: List<ExternalIdentity>,
)
