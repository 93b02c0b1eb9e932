/*
 * Wraps a click callback and one news item into a no-argument function that calls the callback
 * with that item.
 */
package app.slider

import app.model.VideoItem

class NewsItemClickLambda(
    val onClick: (VideoItem) -> Unit,
    val news: VideoItem,
) : () -> Unit {
    override fun invoke() {
        onClick(news)
    }
}
