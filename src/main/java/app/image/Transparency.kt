/*
 * Enumerates three transparency options: unchanged, translucent and opaque.
 */
package app.image

enum class Transparency {

    UNCHANGED,

    TRANSLUCENT,

    OPAQUE,
}
