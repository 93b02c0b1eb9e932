package com.weldaria.maker.core.ui.search

/**
 * The result type a search tab asks for, by its page: 0 is every type (no type filter), then
 * news, galleries, videos and players, the order the see-all buttons scroll to.
 */
fun getCategoryKey(page: Int): String = when (page) {
    1 -> "news"
    2 -> "gallery"
    3 -> "video"
    4 -> "player"
    else -> ""
}
