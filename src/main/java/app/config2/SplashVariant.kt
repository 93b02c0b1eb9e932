/*
 * Names the splash screen styles, each paired with a lowercase key.
 */
package app.config2

enum class SplashVariant(private val key: String) {
    DEFAULT("default"),
    BRAND("brand"),
    IMAGE("image");

    fun getKey(): String = key
}
