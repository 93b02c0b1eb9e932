/*
 * Takes no index, which fits the span parameter of a single item() call.
 */
package allplayers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object TwoColumnSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(span: LazyGridItemSpanScope) = GridItemSpan(2)
}
