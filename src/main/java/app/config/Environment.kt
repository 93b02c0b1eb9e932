/*
 * Maps each of two environments to a lowercase string identifier.
 */
package app.config

enum class Environment(val environment: String) {
    PR("pr"),
    QA("qa");

    fun value(): String = environment
}
