/*
 * Lists two field types, each carrying a camel-case label string.
 */
package app.ralrivel.compose

enum class RalriVelFieldType(val label: String) {
    ID_PERSONA("idPersona"),
    NUM_SOCIO("numSocio")
}
