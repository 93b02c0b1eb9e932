/*
 * Pairs a referee with the role that referee holds in a match.
 */
package app.data.model

import app.role.Role

data class Referees(
    val referee: RefereeItem,
    val role: Role
)
