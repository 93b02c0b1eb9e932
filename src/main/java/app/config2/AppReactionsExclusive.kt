/*
 * Pairs a boolean status with a MessageReactions holding title and subtitle.
 */
package app.config2

data class AppReactionsExclusive(
    val status: Boolean,
    val message: MessageReactions
)
