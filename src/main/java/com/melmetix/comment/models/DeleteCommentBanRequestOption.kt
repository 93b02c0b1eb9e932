package com.melmetix.comment.models

import serialization.Json

/**
 * This key uses hyphens, unlike the underscore keys in sibling models.
 */
data class DeleteCommentBanRequestOption(@Json("comment-board-ban-id") val commentBoardBanId: String)
