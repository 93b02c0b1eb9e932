/*
 * Request data holding a reaction space id and a list of reaction pack ids.
 */
package com.melmetix.reaction

data class UpdateReactionSpaceRequest(
    val id: String,
    val reactionsPackIds: List<String>
)
