/*
 * Describes related content for display: title, excerpt, slug, image, main category, image count
 * and exclusive or streaming flags.
 */
package app.model.related

import app.model.Category
import app.model.Image

data class RelatedContentData(
    val id: String,
    val title: String,
    val excerpt: String,
    val slug: String,
    val exclusiveContent: Boolean,
    val image: Image,
    val mainCategory: Category,
    val totalImages: Int,
    val publishedAt: String,
    val code: String,
    val source: String,
    val isStreaming: Boolean
)
