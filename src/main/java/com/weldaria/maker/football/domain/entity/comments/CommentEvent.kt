package com.weldaria.maker.football.domain.entity.comments

/**
 * What a commentary entry is about: type is one of the CommentType values, name its readable label.
 */
data class CommentEvent(
    val type: String,
    val name: String,
)
