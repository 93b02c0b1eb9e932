/*
 * Wraps one user id string in a data class, so two instances are equal when their ids match.
 */
package user.model

data class UserAccountExistsSportsAlliance(
    val userId: String,
)
