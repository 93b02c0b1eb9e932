/*
 * Holds a total and its items; out T makes SearchItemList<Sub> usable as SearchItemList<BaseItem>.
 */
package data.search

import app.items.BaseItem
data class SearchItemList <out T: BaseItem> (
    val total: Int,
    val data: List<T>
)
