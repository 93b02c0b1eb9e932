/*
 * Holds a module's display settings as strings plus a legend flag.
 */
package app.page

data class ModuleConfig(
    val distribution: String,
    val cardDesign: String,
    val featuredCardDesign: String,
    val listCardDesign: String,
    val showLegend: Boolean,
    val colorStyle: String
)
