package com.weldaria.maker.football.domain.entity.comments

/**
 * The commentary of a game, in the order the server sends it.
 */
data class CommentsMatch(
    val items: List<Comment>,
)
