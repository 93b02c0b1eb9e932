/*
 * Immutable data for one news item, including its content blocks, main category and image; only
 * caption may be null.
 */
package app.news

import app.news.blocks.ContentBlock

data class News(
    val id: String,
    val type: NewsType,
    val title: String,
    val exclusiveContent: Boolean,
    val alt: String,
    val subTitle: String,
    val image: app.model.Image,
    val date: String,
    val filterDate: String,
    val mainCategory: app.model.Category,
    val contentBlocks: List<ContentBlock>,
    val author: String,
    val caption: String?,
    val webUrl: String,
)
