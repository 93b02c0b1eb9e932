/*
 * Holds one consent entry; isConsent is its only mutable property.
 */
package app.consents

data class Consents(
    val consentId: String,
    val name: String,
    val area : String,
    val scope: String,
    val mandatory: Boolean,
    val userType : List<Int>?,
    var isConsent: Boolean,
)
