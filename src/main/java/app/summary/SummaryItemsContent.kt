/*
 * Renders one related-content row of a lazy list. The item at the given index is read from items
 * and paired with a content type and the size of itemList. All of this goes to
 * DisplayRelatedContentItem together with the caller's item callback.
 */
package app.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.media.ContentType
import app.model.related.RelatedContent
import com.weldaria.maker.football.ui.gamedetail.summary.DisplayRelatedContentItem

class SummaryItemsContent(
    private val items: List<Any?>,
    private val itemList: List<Any?>,
    private val itemContent: Function2<Any?, Any?, Unit>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The cast throws if the element is not RelatedContent. Key matching below is
        // case-sensitive.
        val item = items[index] as RelatedContent
        val itemCount = itemList.size
        // The target entity is matched against the content type keys; a missing or unknown one maps to NONE
        val contentType = item.targetEntity?.let { entityId ->
            ContentType.values().find { it.key.equals(entityId, ignoreCase = false) }
        } ?: ContentType.NONE
        
        DisplayRelatedContentItem(
            item = item,
            itemCount = itemCount,
            contentType = contentType,
            itemContent = itemContent
        )
    }
}
