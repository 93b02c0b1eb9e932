package com.melmetix.comment.models

import serialization.Json

/**
 * Uses the same hyphenated ban id key as DeleteCommentBanRequestOption.
 */
data class GetBanDetailsRequestOptions(@Json("comment-board-ban-id") val commentBoardBanId: String)
