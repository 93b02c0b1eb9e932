package hero

/**
 * The hero module's designs; key is the variant the module config names.
 */
enum class HeroVariant(val key: String) {
    A("hero-app-module-a"),
    B("hero-app-module-b")
}
