/*
 * Serializable image record; serializing it also requires its thumbnail's type to be Serializable.
 */
package app.model

import java.io.Serializable

data class Image(
    val id: String,
    val identifierProcessed: String,
    val alt: String,
    val url: String,
    val thumbnail: ImageMetadata
) : Serializable
