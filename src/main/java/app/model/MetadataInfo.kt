/*
 * Pairs a total count with a list; nothing checks total against data's size.
 */
package app.model

import app.page.MetadataCollection

data class MetadataInfo(
    val total: Int,
    val data: List<MetadataCollection>
)
