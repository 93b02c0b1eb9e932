/*
 * Groups a boolean status, content strings and an AppReactionsExclusive, nested in Config.
 */
package app.config2

data class ReactionsConfig(
    val status: Boolean,
    val content: List<String>,
    val exclusive: AppReactionsExclusive
)
