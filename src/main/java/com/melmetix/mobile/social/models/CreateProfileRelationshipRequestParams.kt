package com.melmetix.mobile.social.models

import d8.b_2

class CreateProfileRelationshipRequestParams(
    @b_2("from_profile_id")
    val fromProfileId: String,
    @b_2("relationship_type_key")
    val relationshipTypeKey: String,
    @b_2("to_profile_id")
    val toProfileId: String,
) {
    /**
     * Not a constructor parameter, so it must be assigned before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @b_2("client_id")
    lateinit var clientId: String
}
