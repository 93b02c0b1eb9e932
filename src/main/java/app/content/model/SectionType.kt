/*
 * Enumerates the four section kinds, NEWS through CUSTOM, in declaration order.
 */
package app.content.model

enum class SectionType {
    NEWS,
    GALLERY,
    VIDEO,
    CUSTOM
}
