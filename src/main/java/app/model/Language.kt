/*
 * Language entry where only locale and isoCode are required; those two and isSelected can be
 * reassigned.
 */
package app.model

data class Language(
    val id: String = "",
    val name: String = "",
    var locale: String,
    var isoCode: String,
    val dspLanguage: String = "",
    val direction: String = "",
    val main: Boolean = false,
    var isSelected: Boolean = false
)
