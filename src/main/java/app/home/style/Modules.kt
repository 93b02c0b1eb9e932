/*
 * Bundles optional styles for five module kinds, each field possibly null.
 */
package app.home.style

data class Modules(
    val form: Form?,
    val hero: HeroColors?,
    val list: ListColors?,
    val moduleHeader: GalnoRex?,
    val slider: SliderColors?
)
