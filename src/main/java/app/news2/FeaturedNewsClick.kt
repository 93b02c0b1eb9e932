/*
 * Adapts a two-argument news callback, always passing true as the flag.
 */
package app.news2

import app.news.News

class FeaturedNewsClick(
    private val onClick: (News, Boolean) -> Unit,
) : (News) -> Unit {
    override fun invoke(p1: News) {
        onClick(p1, true)
    }
}
