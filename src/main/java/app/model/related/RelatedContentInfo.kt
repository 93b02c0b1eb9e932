/*
 * Pairs a list of related content items with a total count.
 */
package app.model.related

data class RelatedContentInfo(
    val total: Int,
    val data: List<RelatedContent>,
)
