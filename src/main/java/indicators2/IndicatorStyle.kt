/*
 * Two indicator styles: SLIDER selects slider pagination colors, HERO the general mapping.
 */
package indicators2

enum class IndicatorStyle {
    HERO,
    SLIDER
}
