/*
 * Scrolls the list in a shared reference to a shared index, then resets that index to 0.
 */
package calendar

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

suspend fun ScrollToIndexCoroutine(listState: Ref.ObjectRef<LazyListState>, index: Ref.IntRef) {
    listState.element.scrollToItem(index.element, -100)
    index.element = 0
} // ScrollToIndexCoroutine
