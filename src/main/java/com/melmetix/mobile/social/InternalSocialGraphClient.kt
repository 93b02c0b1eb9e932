/*
 * Wraps the social-graph endpoints for creating, reading and deleting one profile relationship and
 * for paging through relationships and relationship types, all behind callback-style methods. Each
 * lambda-callback method passes its body to safeCallBack, which hands in the current profile and
 * the SDK configuration. The body then builds a URL from that configuration and calls
 * NetworkApiClient with the profile's access token. The body returns what processResult parses, or
 * throws. The two list methods keep the last parsed page in a field so that a later NEXT or
 * PREVIOUS call can follow its links.
 */
package com.melmetix.mobile.social

import com.melmetix.BaseClient
import com.melmetix.common.toNewCallback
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
import com.melmetix.serialization.processResult
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Only networkApiClient is kept here; the two Once values and both scopes go to BaseClient, which
 * supplies the profile and configuration that every body destructures.
 */
internal class InternalSocialGraphClient(
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    sdkScope: CoroutineScope,
    uiScope: CoroutineScope,
    private val networkApiClient: NetworkApiClient,
) : BaseClient(configurationOnce, currentProfileOnce, sdkScope, uiScope), MelmeTixSocialGraphClient {

    override fun createProfileRelationship(
        requestParams: CreateProfileRelationshipRequestParams,
        melmeTixCallback: (ProfileRelationship?, error: String?) -> Unit,
    ) {
        safeCallBack(melmeTixCallback) { (currentProfile, config) ->
            val url = config.profileRelationshipsUrl
            // clientId is written onto the caller's params object before serialization so that the
            // JSON body carries it; moving this below toJsonString would send the body without it.
            requestParams.clientId = config.clientId
            val requestBody = requestParams.toJsonString()
            val result = networkApiClient.post(url, requestBody, currentProfile.accessToken)
            result.processResult<ProfileRelationship>()
        }
    }

    override fun deleteProfileRelationship(
        requestParams: DeleteProfileRelationshipsRequestParams,
        melmeTixCallback: (response: MelmeTixEmptyResponse?, error: String?) -> Unit,
    ) {
        // String.replace swaps every occurrence of the placeholder; a template without it is used
        // unchanged as the URL.
        safeCallBack(melmeTixCallback) { (currentProfile, config) ->
            val url = config.profileRelationshipDetailUrlTemplate.replace(
                "{profile_relationship_id}",
                requestParams.socialRelationshipId,
            )
            val result = networkApiClient.delete(url, currentProfile.accessToken)
            result.processResult<MelmeTixEmptyResponse>()
        }
    }

    /**
     * Only socialRelationshipId is read from the params, the same way deleteProfileRelationship
     * reads it, so both requests target the same detail URL.
     */
    override fun getProfileRelationship(
        requestParams: DeleteProfileRelationshipsRequestParams,
        melmeTixCallback: (response: ProfileRelationship?, error: String?) -> Unit,
    ) {
        safeCallBack(melmeTixCallback) { (currentProfile, config) ->
            val url = config.profileRelationshipDetailUrlTemplate.replace(
                "{profile_relationship_id}",
                requestParams.socialRelationshipId,
            )
            val result = networkApiClient.get(url, currentProfile.accessToken)
            result.processResult<ProfileRelationship>()
        }
    }

    /**
     * Holds the last page parsed for relationship types and is shared by every call on this
     * instance; it stays null until a page parses, and it returns to null whenever processResult
     * yields null.
     */
    private var getProfileRelationshipTypesPaginatedResponse: PaginationResponse<ProfileRelationshipType>? = null
    override fun getProfileRelationshipTypes(
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (profileRelationshipTypes: List<ProfileRelationshipType>?, error: String?) -> Unit,
    ) {
        // With no stored page, any pagination value loads the base URL. After a page whose next is
        // null, a NEXT call resolves to null and throws "No More data to load" without sending a
        // request, and so does any pagination value outside FIRST, NEXT and PREVIOUS.
        safeCallBack(melmeTixCallback) { (currentProfile, config) ->
            val url = when (getProfileRelationshipTypesPaginatedResponse) {
                null -> config.profileRelationshipTypesUrl
                else -> when (melmeTixPagination) {
                    MelmeTixPagination.FIRST -> config.profileRelationshipTypesUrl
                    MelmeTixPagination.NEXT -> getProfileRelationshipTypesPaginatedResponse!!.next
                    MelmeTixPagination.PREVIOUS -> getProfileRelationshipTypesPaginatedResponse!!.previous
                    else -> null
                }
            } ?: return@safeCallBack throw Exception("No More data to load")
            val result = networkApiClient.get(url, currentProfile.accessToken)
            // The field is overwritten before results are checked, so a page that parses to null
            // leaves nothing stored, and the next call starts again from the base URL.
            getProfileRelationshipTypesPaginatedResponse =
                result.processResult<PaginationResponse<ProfileRelationshipType>>()
            // The page's results list is the value passed back; a page with null results counts as
            // the end of the data.
            getProfileRelationshipTypesPaginatedResponse?.results ?: return@safeCallBack (
                throw Exception("No More data to load")
                )
        }
    }

    /**
     * Page state for relationship lists is kept apart from the relationship-type state, so paging
     * one list does not move the other.
     */
    private var getRelationshipsPaginatedResponse: PaginationResponse<ProfileRelationship>? = null
    override fun getProfileRelationships(
        requestParams: GetProfileRelationshipsRequestParams,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (profileRelationships: List<ProfileRelationship>?, error: String?) -> Unit,
    ) {
        // The stored next or previous link is followed even if the filters in requestParams
        // changed since the last page, while the current filters are still sent as query
        // parameters.
        safeCallBack(melmeTixCallback) { (currentProfile, config) ->
            val url = when (getRelationshipsPaginatedResponse) {
                null -> config.profileRelationshipsUrl
                else -> when (melmeTixPagination) {
                    MelmeTixPagination.FIRST -> config.profileRelationshipsUrl
                    MelmeTixPagination.NEXT -> getRelationshipsPaginatedResponse!!.next
                    MelmeTixPagination.PREVIOUS -> getRelationshipsPaginatedResponse!!.previous
                    else -> null
                }
            } ?: return@safeCallBack throw Exception("No More data to load")

            // Only non-null filters are added, in the fixed order from, type, to; with all three
            // null the list stays empty, and the request carries no filter parameters.
            val queryParams = mutableListOf<Pair<String, String>>()
            requestParams.fromProfileId?.let { queryParams.add(Pair("from_profile_id", it)) }
            requestParams.relationshipTypeKey?.let { queryParams.add(Pair("relationship_type_key", it)) }
            requestParams.toProfileId?.let { queryParams.add(Pair("to_profile_id", it)) }
            val result = networkApiClient.get(url, currentProfile.accessToken, queryParams)
            getRelationshipsPaginatedResponse =
                result.processResult<PaginationResponse<ProfileRelationship>>()
            getRelationshipsPaginatedResponse?.results ?: return@safeCallBack (
                throw Exception("No More data to load")
                )
        }
    }

    /**
     * The MelmeTixCallback overloads adapt the callback with toNewCallback and delegate to the
     * lambda versions, so both forms share one request path and one page state.
     */
    override fun createProfileRelationship(
        requestParams: CreateProfileRelationshipRequestParams,
        melmeTixCallback: MelmeTixCallback<ProfileRelationship>,
    ) {
        this.createProfileRelationship(requestParams, melmeTixCallback.toNewCallback())
    }
    override fun deleteProfileRelationship(
        requestParams: DeleteProfileRelationshipsRequestParams,
        melmeTixCallback: MelmeTixCallback<MelmeTixEmptyResponse>,
    ) {
        this.deleteProfileRelationship(requestParams, melmeTixCallback.toNewCallback())
    }

    override fun getProfileRelationship(
        requestParams: DeleteProfileRelationshipsRequestParams,
        melmeTixCallback: MelmeTixCallback<ProfileRelationship>,
    ) {
        this.getProfileRelationship(requestParams, melmeTixCallback.toNewCallback())
    }

    override fun getProfileRelationshipTypes(
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<ProfileRelationshipType>>,
    ) {
        // The pagination value is passed through unchanged, so paging advances the same stored
        // page as the lambda overload.
        this.getProfileRelationshipTypes(melmeTixPagination, melmeTixCallback.toNewCallback())
    }

    override fun getProfileRelationships(
        requestParams: GetProfileRelationshipsRequestParams,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<ProfileRelationship>>,
    ) {
        this.getProfileRelationships(requestParams, melmeTixPagination, melmeTixCallback.toNewCallback())
    }
}
