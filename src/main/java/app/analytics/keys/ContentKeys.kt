/*
 * Carries content analytics values; language can be reassigned, both search fields cannot.
 */
package app.analytics.keys

data class ContentKeys(
    var language: String = "",
    val searchNumberResults: String = "",
    val  searchPageNavigation: String = ""
)
