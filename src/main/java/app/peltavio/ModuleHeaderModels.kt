package app.peltavio

import app.model.Category
import app.page.ModuleType

/**
 * The match-centre tabs for each content module type; the ids are the ones PreviewScreen,
 * LiveScreen and PostScreen pick their pages by. An unknown type has no tabs.
 */
object ModuleHeaderModels {
    private val preview = Category("preview", "Preview", "preview")
    private val summary = Category("summary", "Summary", "summary")
    private val feed = Category("feed", "Feed", "feed")
    private val stats = Category("stats", "Stats", "stats")
    private val lineups = Category("lineups", "Lineups", "lineups")

    fun of(type: String): List<Category> = when (type) {
        ModuleType.PREVIEW.type -> listOf(preview, stats, lineups)
        ModuleType.LIVE.type, ModuleType.POST.type -> listOf(summary, feed, stats, lineups)
        else -> emptyList()
    }
}
