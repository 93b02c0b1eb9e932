/*
 * Optional filters for listing profile relationships; each defaults to null.
 */
package com.melmetix.mobile.social.models

data class GetProfileRelationshipsRequestParams(
    val fromProfileId: String? = null,
    val relationshipTypeKey: String? = null,
    val toProfileId: String? = null,
)
