/*
 * Holds a magazine's title, subtitle and image as read-only properties; being a plain class, two
 * instances with equal fields are still not equal.
 */
package magazine

import app.model.Image

class Magazine(
    val title: String,
    val subtitle: String,
    val image: Image
)
