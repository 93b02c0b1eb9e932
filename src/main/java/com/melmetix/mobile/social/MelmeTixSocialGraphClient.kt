/*
 * Declares the public social-graph API for profile relationships: listing relationship types,
 * creating, deleting, fetching one, and listing relationships with paging. Every operation comes
 * in two overloads: one takes a MelmeTixCallback, and the other takes a Kotlin lambda that
 * receives a nullable result and a nullable error string. The companion's getInstance returns an
 * InternalSocialGraphClient built from the given configuration and profile Once holders, the two
 * coroutine scopes and the network client.
 */
package com.melmetix.mobile.social

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.mobile.social.models.CreateProfileRelationshipRequestParams
import com.melmetix.mobile.social.models.DeleteProfileRelationshipsRequestParams
import com.melmetix.mobile.social.models.GetProfileRelationshipsRequestParams
import com.melmetix.mobile.social.models.ProfileRelationship
import com.melmetix.mobile.social.models.ProfileRelationshipType
import com.melmetix.network.NetworkApiClient
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope

public interface MelmeTixSocialGraphClient {

    /**
     * Get all relationship types which can be used for making relations between profiles.
     * @param pagination
     * @param callback
     */
    public fun getProfileRelationshipTypes(
        pagination: MelmeTixPagination,
        callback: MelmeTixCallback<List<ProfileRelationshipType>>
    )

    /**
     * Lambda form of the call above, for callers who don't implement MelmeTixCallback; both the
     * result and the error are nullable.
     */
    public fun getProfileRelationshipTypes(
        pagination: MelmeTixPagination,
        callback: ((
            relationshipTypes: List<ProfileRelationshipType>?,
            error: String?
        ) -> Unit)
    )

    /**
     * Creates a relationship from the request params and reports the resulting
     * ProfileRelationship.
     */
    public fun createProfileRelationship(
        profileRelationship: CreateProfileRelationshipRequestParams,
        callback: MelmeTixCallback<ProfileRelationship>
    )

    public fun createProfileRelationship(
        profileRelationship: CreateProfileRelationshipRequestParams,
        callback: (relationships: ProfileRelationship?, error: String?) -> Unit
    )

    /**
     * Deletion reports a MelmeTixEmptyResponse rather than a relationship.
     */
    public fun deleteProfileRelationship(
        profileRelationship: DeleteProfileRelationshipsRequestParams,
        callback: MelmeTixCallback<MelmeTixEmptyResponse>
    )
    public fun deleteProfileRelationship(
        profileRelationship: DeleteProfileRelationshipsRequestParams,
        callback: (relationships: MelmeTixEmptyResponse?, error: String?) -> Unit
    )

    /**
     * Fetches a single relationship; its request uses the same
     * DeleteProfileRelationshipsRequestParams type that deletion takes.
     */
    public fun getProfileRelationship(
        profileRelationship: DeleteProfileRelationshipsRequestParams,
        callback: MelmeTixCallback<ProfileRelationship>
    )

    public fun getProfileRelationship(
        profileRelationship: DeleteProfileRelationshipsRequestParams,
        callback: (relationships: ProfileRelationship?, error: String?) -> Unit
    )

    /**
     * Lists the relationships that match the given params, one page at a time as set by
     * pagination.
     */
    public fun getProfileRelationships(
        profileRelationshipParams: GetProfileRelationshipsRequestParams,
        pagination: MelmeTixPagination,
        callback: MelmeTixCallback<List<ProfileRelationship>>
    )

    public fun getProfileRelationships(
        profileRelationshipParams: GetProfileRelationshipsRequestParams,
        pagination: MelmeTixPagination,
        callback: (relationships: List<ProfileRelationship>?, error: String?) -> Unit
    )


    /**
     * Factory that callers use instead of naming the internal implementation class.
     */
    public companion object {
        public fun getInstance(
            configurationOnce: Once<SdkConfiguration>, currentProfileOnce: Once<MelmeTixProfile>,
            uiScope: CoroutineScope, sdkScope: CoroutineScope, networkApiClient: NetworkApiClient
        ): MelmeTixSocialGraphClient {
            // Each call builds a new client; SocialClientExtension keeps one per SDK instance.
            return InternalSocialGraphClient(
                configurationOnce, currentProfileOnce,
                sdkScope, uiScope, networkApiClient
            )
        }
    }
}
