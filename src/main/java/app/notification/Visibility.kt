/*
 * Whether a notification setting is shown or hidden.
 */
package app.notification

enum class Visibility {
    VISIBLE,
    HIDDEN,
}
