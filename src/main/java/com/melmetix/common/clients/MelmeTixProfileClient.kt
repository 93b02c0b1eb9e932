/*
 * Declares the profile operations callers use. Every operation comes as a pair, one taking a
 * (result, error) lambda and one taking a MelmeTixCallback, so changing a signature means changing
 * both. The current profile can be read three ways: awaited once, collected as a Flow or observed
 * as a Stream. The comment client's constructor takes a Once of this same profile type.
 */
package com.melmetix.common.clients

import com.melmetix.common.model.BlockedInfo
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.Stream
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.utils.Once
import kotlinx.coroutines.flow.Flow

/** The current SDK profile (also called user): its details, nickname, picture and blocks. */
interface MelmeTixProfileClient {
    /**
     * Each reader is declared twice, under profile and under user names. The interface does not
     * itself require the two names of a pair to return the same object.
     */
    val currentProfileOnce: Once<MelmeTixProfile>
    val currentUserOnce: Once<MelmeTixProfile>
    val currentProfileFlow: Flow<MelmeTixProfile>
    val currentUserFlow: Flow<MelmeTixProfile>
    val profileStream: Stream<MelmeTixProfile>
    val userStream: Stream<MelmeTixProfile>
    fun getCurrentUserDetails(melmeTixCallback: (MelmeTixProfile?, String?) -> Unit)
    fun getCurrentUserDetails(melmeTixCallback: MelmeTixCallback<MelmeTixProfile>)
    fun updateChatUserPic(url: String?, callback: (MelmeTixProfile?, String?) -> Unit)
    fun updateChatNickname(nickname: String, callback: (MelmeTixProfile?, String?) -> Unit)
    fun updateUserCustomData(customData: String, melmeTixCallback: (MelmeTixProfile?, String?) -> Unit)
    fun updateChatNickname(nickname: String, callback: MelmeTixCallback<MelmeTixProfile>)
    fun updateUserCustomData(customData: String, melmeTixCallback: MelmeTixCallback<MelmeTixProfile>)
    fun blockProfile(profileId: String, melmeTixCallback: (BlockedInfo?, String?) -> Unit)
    /**
     * Takes the id of the block record, the id field of BlockedInfo, not the id of the blocked
     * profile.
     */
    fun unBlockProfile(blockId: String, melmeTixCallback: (MelmeTixEmptyResponse?, String?) -> Unit)
    /**
     * The pagination value picks which page of block records is returned.
     */
    fun getBlockedProfileList(melmeTixPagination: MelmeTixPagination, melmeTixCallback: (List<BlockedInfo>?, String?) -> Unit)
    /**
     * Looks the block up by profile id, unlike unBlockProfile, which needs the block id.
     */
    fun getProfileBlockInfo(profileId: String, melmeTixCallback: (BlockedInfo?, String?) -> Unit)
    fun getProfileBlockIds(melmeTixCallback: (List<String>?, String?) -> Unit)
    fun blockProfile(profileId: String, melmeTixCallback: MelmeTixCallback<BlockedInfo>)
    fun unBlockProfile(blockId: String, melmeTixCallback: MelmeTixCallback<MelmeTixEmptyResponse>)
    fun getBlockedProfileList(melmeTixPagination: MelmeTixPagination, melmeTixCallback: MelmeTixCallback<List<BlockedInfo>>)
    fun getProfileBlockIds(melmeTixCallback: MelmeTixCallback<List<String>>)
    fun getProfileBlockInfo(profileId: String, melmeTixCallback: MelmeTixCallback<BlockedInfo>)
    fun updateChatUserPic(url: String?, callback: MelmeTixCallback<MelmeTixProfile>)
}
