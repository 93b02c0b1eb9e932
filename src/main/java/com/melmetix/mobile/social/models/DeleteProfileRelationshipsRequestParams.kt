/*
 * Holds the id of the single profile relationship to delete.
 */
package com.melmetix.mobile.social.models

data class DeleteProfileRelationshipsRequestParams(
    val socialRelationshipId: String,
)
