/*
 * Lists two access levels, each paired with its string type.
 */
package app.page

enum class AccessStatus(val type: String) {
    PUBLIC("public"),
    RESTRICTED("restricted"),
}
