/*
 * Immutable gallery record whose totalImages is stored separately from imageCollection's size, not
 * derived from it.
 */
package app.model

data class Gallery(
    val id: String,
    val title: String,
    val image: Image,
    val exclusiveContent: Boolean,
    val publishedAt: String,
    val category: String,
    val totalImages: Int,
    val description: String,
    val imageCollection: List<Image>,
    val webUrl: String
)
