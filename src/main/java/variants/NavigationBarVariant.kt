package variants

/**
 * Bottom bar designs, keyed by the design string of the app's navigation config.
 */
enum class NavigationBarVariant(val key: String) {
    A("navbar-app-module-a"),
    B("navbar-app-module-b"),
    C("navbar-app-module-c")
}
