/*
 * Pairs each of three service types with a lowercase string code.
 */
package app.config

enum class ServiceType(val service: String) {
    GRO("gro"),
    PRE("pre"),
    PRO("pro")
}
