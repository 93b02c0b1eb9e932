/*
 * Holds a title and subtitle string, nested inside AppReactionsExclusive.
 */
package app.config2

data class MessageReactions(
    val title: String,
    val subtitle: String
)
