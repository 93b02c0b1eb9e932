/*
 * Describes how content is selected, by category, tags, limit, order, source, path, format and
 * custom collections. Each Module carries one, while PageConfig holds nullable ones for tabs and
 * filters.
 */
package app.page

import app.content.model2.CustomCollectionCta
import config.ConnectionMode

/**
 * Each Boolean? field here can be null, which differs from false, so readers must pick a default.
 */
data class Preset(
    val presetId: String,
    val randomHash: String,
    val categoryList: List<String>,
    val category: String?,
    val tags: List<String>,
    val limit: Int,
    val teamId: String,
    val order: String?,
    val source: String,
    val latest: Boolean?,
    val customCollection: List<CustomCollectionCta>,
    val path: String,
    val format: String,
    val origin: ConnectionMode?,
    val competition: String?,
    val hideAllTab: Boolean?,
    val teamFilter: Boolean?,
    val positionFilter: Boolean?,
    val searcherFilter: Boolean?,
    val nationalityFilter: Boolean?
)
