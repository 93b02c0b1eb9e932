/*
 * Holds a single reaction name in an immutable data class.
 */
package reactions

data class UserReaction(
    val reaction : String
)
