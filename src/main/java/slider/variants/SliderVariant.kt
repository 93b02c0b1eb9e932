package slider.variants

/**
 * The slider widget's designs; key is the variant the module config names.
 */
enum class SliderVariant(val key: String) {
    A("slider-app-module-a"),
    B("slider-app-module-b")
}
