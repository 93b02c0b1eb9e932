/*
 * Lists the three kinds of squad member: a player, coaching staff or medical staff.
 */
package app.squad

enum class PlayerType {
    PLAYER, COACHING_STAFF, MEDICAL_STAFF,
}
