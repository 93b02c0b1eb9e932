/*
 * Immutable value pairing a role's id with its name, compared by value.
 */
package app.role

data class Role(
    val id: String,
    val name: String
)
