/*
 * Pairs two lists of Consents entries, consents and noConsents, in one value.
 */
package app.consents

data class ConsentsInfo(
    val consents : List<Consents>,
    val noConsents : List<Consents>,
)
