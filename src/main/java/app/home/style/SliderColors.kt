/*
 * Groups eight nullable Compose colors for slider text, pagination and counter elements, with
 * value equality from the data class.
 */
package app.home.style

import androidx.compose.ui.graphics.Color

data class SliderColors(
    val categoryColor: Color?,
    val descriptionColor: Color?,
    val paginationActiveBackgroundColor: Color?,
    val paginationActiveColor: Color?,
    val paginationColor: Color?,
    val titleColor: Color?,
    val counterColor: Color?,
    val counterBackgroundColor: Color?,
) {
    /**
     * Replaces the generated string with the label "Slider" and lists all eight properties in
     * declaration order, with unset colors printed as null.
     */
    override fun toString(): String =
        "Slider(categoryColor=$categoryColor, descriptionColor=$descriptionColor, " +
            "paginationActiveBackgroundColor=$paginationActiveBackgroundColor, " +
            "paginationActiveColor=$paginationActiveColor, paginationColor=$paginationColor, " +
            "titleColor=$titleColor, counterColor=$counterColor, counterBackgroundColor=$counterBackgroundColor)"
}
