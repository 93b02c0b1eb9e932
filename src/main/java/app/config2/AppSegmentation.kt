/*
 * An immutable value holding a title and subtitle string, compared by value.
 */
package app.config2

data class AppSegmentation(
    val title: String,
    val subtitle: String
)
