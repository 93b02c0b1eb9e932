/*
 * Identifies one referee by id, full name and nickname.
 */
package app.data.model

data class RefereeItem(
    val id: String,
    val name: String,
    val nickname: String
)
