package com.melmetix.engagementsdk.gamification

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.gamification.models.UnassignRedemptionKeyOptions
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.network.NetworkApiClient
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope

/**
 * Every redemption operation has two forms. One takes a MelmeTixCallback and one takes a lambda
 * with a result slot and an error string. The getRedemptionKeys overloads without options take
 * only a pagination value.
 */
interface MelmeTixDigitalGoodsClient {
    /** Used to get redemption codes */
    fun getRedemptionKeys(
        pagination: MelmeTixPagination,
        options: GetRedemptionKeyRequestOptions,
        callback: MelmeTixCallback<List<RedemptionKey>>
    )

    /** Used to get redemption codes */
    fun getRedemptionKeys(
        pagination: MelmeTixPagination,
        options: GetRedemptionKeyRequestOptions,
        callback: ((redemptionKeys: List<RedemptionKey>?, error: String?) -> Unit)
    )

    /** Used to get redemption codes */
    fun getRedemptionKeys(
        pagination: MelmeTixPagination,
        callback: MelmeTixCallback<List<RedemptionKey>>
    )

    /** Used to get redemption codes */
    fun getRedemptionKeys(
        pagination: MelmeTixPagination,
        callback: ((redemptionKeys: List<RedemptionKey>?, error: String?) -> Unit)
    )

    /** Used to redeem codes */
    fun redeemKeyWithCode(
        code: String,
        callback: MelmeTixCallback<RedemptionKey>
    )

    /** Used to redeem codes */
    fun redeemKeyWithCode(
        code: String,
        callback: ((redemptionKey: RedemptionKey?, error: String?) -> Unit)
    )

    /** Used to redeem codes by their IDs */
    fun redeemKeyWithId(
        id: String,
        callback: MelmeTixCallback<RedemptionKey>
    )

    /** Used to redeem codes by their IDs */
    fun redeemKeyWithId(
        id: String,
        callback: ((redemptionKey: RedemptionKey?, error: String?) -> Unit)
    )

    /**
     * Use this method to unassign keys from a user.
     *
     * @param options [UnassignRedemptionKeyOptions] Options for unassigning a key.
     * @param callback [RedemptionKey] call with unassigned redemption keys or error
     */
    fun unassignRedemptionKey(
        options: UnassignRedemptionKeyOptions,
        callback: ((RedemptionKey?, error: String?) -> Unit)
    )

    /**
     * Entry point for obtaining a client. The configuration and profile Once holders are passed
     * through unchanged, so they can be resolved later rather than at creation.
     */
    companion object {
        // Each call builds a new InternalDigitalGoodsClient. Nothing here caches or shares
        // instances between calls.
        fun getInstance(
            configurationOnce: Once<SdkConfiguration>,
            currentProfileOnce: Once<MelmeTixProfile>,
            sdkScope: CoroutineScope,
            uiScope: CoroutineScope,
            networkApiClient: NetworkApiClient
        ): MelmeTixDigitalGoodsClient =
            InternalDigitalGoodsClient(
                configurationOnce,
                currentProfileOnce,
                sdkScope,
                uiScope,
                networkApiClient
            )
    }
}
