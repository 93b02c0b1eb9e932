package com.weldaria.maker.football.domain.entity.comments

/**
 * One live-commentary entry of a game.
 */
data class Comment(
    val title: String,
    val subtitle: String,
    val event: CommentEvent,
)
