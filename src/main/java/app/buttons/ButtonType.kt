/*
 * Button kinds, each keyed by the lowercase string that the color functions compare against.
 */
package app.buttons

enum class ButtonType(val key:String) {
    PRIMARY("primary"),
    SECONDARY("secondary"),
    NEUTRAL("neutral")
}
