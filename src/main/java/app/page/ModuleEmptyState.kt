/*
 * Groups the image, title, subtitle and button for a module's empty state.
 */
package app.page

import app.content.model2.ButtonPage
import app.model.Image

data class ModuleEmptyState(
    val image: Image,
    val title: String,
    val subtitle: String,
    val button: ButtonPage,
)
