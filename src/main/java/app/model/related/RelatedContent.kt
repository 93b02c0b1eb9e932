/*
 * Holds one related item: id, target entity, publish time and payload.
 */
package app.model.related

data class RelatedContent(
    val id: String,
    val targetEntity: String,
    val publishedAt: String,
    val data: RelatedContentData
)
