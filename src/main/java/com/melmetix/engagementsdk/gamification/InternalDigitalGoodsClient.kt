/*
 * Lists, redeems and unassigns the current profile's redemption keys through the network client.
 * Each public method runs its work through BaseClient's safeCallBack. The block receives a pair of
 * the current profile, which supplies the access token, and the SDK configuration, which supplies
 * the URLs. The MelmeTixCallback overloads and the overloads without options forward to the lambda
 * forms. The real work therefore sits in getRedemptionKeys, redeem and unassignRedemptionKey.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.BaseClient
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.toNewCallback
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.gamification.models.UnassignRedemptionKeyOptions
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.network.NetworkApiClient
import com.melmetix.serialization.processResult
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The current profile's redemption keys: listing (with NEXT/PREVIOUS from the last page per
 * filter), redeeming by code or id, and unassigning.
 */
internal class InternalDigitalGoodsClient(
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    sdkScope: CoroutineScope,
    uiScope: CoroutineScope,
    private val networkApiClient: NetworkApiClient
) : BaseClient(configurationOnce, currentProfileOnce, sdkScope, uiScope), MelmeTixDigitalGoodsClient {

    /**
     * Holds the last page loaded for each filter. GetRedemptionKeyRequestOptions is a data class,
     * so equal filters share one entry; two calls filtering on REDEEMED, for example, share a
     * page. The stored next and previous links are what NEXT and PREVIOUS follow.
     */
    private val keyPages = mutableMapOf<GetRedemptionKeyRequestOptions, PaginationResponse<RedemptionKey>>()

    /**
     * Both redeem methods end here and differ only in the URL template they fill. It sends a PATCH
     * whose body maps status to REDEEMED.key.
     */
    private suspend fun Pair<MelmeTixProfile, SdkConfiguration>.redeem(url: String) =
        networkApiClient.patch(url, mapOf("status" to RedemptionKeyStatus.REDEEMED.key).toJsonString(), first.accessToken)
            .processResult<RedemptionKey>()

    override fun getRedemptionKeys(
        pagination: MelmeTixPagination,
        options: GetRedemptionKeyRequestOptions,
        callback: (redemptionKeys: List<RedemptionKey>?, error: String?) -> Unit
    ) = safeCallBack(callback) { pair ->
        val last = keyPages[options]
        // A null link, meaning past the last page or before the first, throws "No More data to
        // load".
        val url = when {
            // When no page is stored for this filter, any pagination value, NEXT included, loads
            // from the configuration's listing URL.
            last == null || pagination == MelmeTixPagination.FIRST -> pair.second.redemptionKeysUrl
            pagination == MelmeTixPagination.NEXT -> last.next
            else -> last.previous
        } ?: throw Exception("No More data to load")
        // The status goes out as a query parameter only when the filter sets one; a null status
        // sends no parameter.
        val query = listOfNotNull(options.status?.let { "status" to it.key })
        // The new page replaces the stored one for this filter before its results are returned, so
        // the next NEXT call moves on from it.
        networkApiClient.get(url, pair.first.accessToken, query)
            .processResult<PaginationResponse<RedemptionKey>>()
            .also { keyPages[options] = it }
            .results
    }

    override fun getRedemptionKeys(
        pagination: MelmeTixPagination,
        options: GetRedemptionKeyRequestOptions,
        callback: MelmeTixCallback<List<RedemptionKey>>
    ) = getRedemptionKeys(pagination, options, callback.toNewCallback())

    /**
     * Uses default options, so it shares its stored page with calls that pass
     * GetRedemptionKeyRequestOptions().
     */
    override fun getRedemptionKeys(pagination: MelmeTixPagination, callback: MelmeTixCallback<List<RedemptionKey>>) =
        getRedemptionKeys(pagination, GetRedemptionKeyRequestOptions(), callback.toNewCallback())

    override fun getRedemptionKeys(
        pagination: MelmeTixPagination,
        callback: (redemptionKeys: List<RedemptionKey>?, error: String?) -> Unit
    ) = getRedemptionKeys(pagination, GetRedemptionKeyRequestOptions(), callback)

    /**
     * Puts the code into the {code} placeholder of the by-code template exactly as the caller
     * gives it.
     */
    override fun redeemKeyWithCode(code: String, callback: (redemptionKey: RedemptionKey?, error: String?) -> Unit) =
        safeCallBack(callback) { it.redeem(it.second.redemptionKeyDetailByCodeUrlTemplate.replace("{code}", code)) }

    override fun redeemKeyWithCode(code: String, callback: MelmeTixCallback<RedemptionKey>) =
        redeemKeyWithCode(code, callback.toNewCallback())

    /**
     * Puts the id into the {redemption_key_id} placeholder of the detail template.
     */
    override fun redeemKeyWithId(id: String, callback: (redemptionKey: RedemptionKey?, error: String?) -> Unit) =
        safeCallBack(callback) { it.redeem(it.second.redemptionKeyDetailUrlTemplate.replace("{redemption_key_id}", id)) }

    override fun redeemKeyWithId(id: String, callback: MelmeTixCallback<RedemptionKey>) =
        redeemKeyWithId(id, callback.toNewCallback())

    override fun unassignRedemptionKey(options: UnassignRedemptionKeyOptions, callback: (RedemptionKey?, error: String?) -> Unit) =
        safeCallBack(callback) {
            // PATCHes assigned_to to null. The body's only value is null, which is why
            // toJsonString is called with supportNull = true.
            networkApiClient.patch(
                it.second.redemptionKeyDetailUrlTemplate.replace("{redemption_key_id}", options.redemptionKeyId),
                mapOf("assigned_to" to null).toJsonString(supportNull = true),
                it.first.accessToken
            ).processResult<RedemptionKey>()
        }
}
