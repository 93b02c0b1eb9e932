/*
 * Kinds of update announcement; their strings match those that parseUpdateType accepts.
 */
package app.maintenance

enum class UpdateType(private val type: String) {
    MANDATORY("mandatory"),
    OPTIONAL("optional"),
    NOT_ANNOUNCE("notAnnounce")
}
