/*
 * Implements the quest API on top of the network client. Each lambda-based method runs inside
 * safeCallBack, which passes in a pair: the first element supplies the current profile id and
 * access token, and the second supplies endpoint URLs. Each MelmeTixCallback overload converts its
 * callback with toNewCallback and delegates to the lambda form. The paginated reads for quests,
 * user quests and quest rewards store the last page response under a request key, so PREVIOUS or
 * NEXT follows links from an earlier call with the same key. FIRST, or a key with nothing stored,
 * starts again from the configured URL. Writes post JSON bodies and decode the reply with
 * processResult.
 */
package com.melmetix.gamification

import com.melmetix.BaseClient
import com.melmetix.common.toNewCallback
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.gamification.GetQuestsRequestOptions
import com.melmetix.engagementsdk.gamification.GetUserQuestsRequestOptions
import com.melmetix.engagementsdk.gamification.IQuestsClient
import com.melmetix.engagementsdk.gamification.ProgressResponse
import com.melmetix.engagementsdk.gamification.Quest
import com.melmetix.engagementsdk.gamification.QuestReward
import com.melmetix.engagementsdk.gamification.QuestRewardStatus
import com.melmetix.engagementsdk.gamification.UserQuest
import com.melmetix.engagementsdk.gamification.UserQuestReward
import com.melmetix.engagementsdk.gamification.UserQuestStatus
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.network.NetworkApiClient
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import com.melmetix.serialization.processResult
import kotlinx.coroutines.CoroutineScope

internal class InternalMelmeTixQuestClient(
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    sdkScope: CoroutineScope,
    uiScope: CoroutineScope,
    internal val networkApiClient: NetworkApiClient
) : BaseClient(configurationOnce, currentProfileOnce, sdkScope, uiScope), IQuestsClient {

    /**
     * Holds the last page response for each quest request. Lookup uses the equality of
     * GetQuestsRequestOptions, so two calls share paging state only when their options compare
     * equal. The map is a plain mutable map with no locking.
     */
    private var questResultMap: MutableMap<GetQuestsRequestOptions, PaginationResponse<Quest>?> =
        mutableMapOf()

    /**
     * Same per-request page store as questResultMap, but for user quest listings. It is keyed by
     * GetUserQuestsRequestOptions.
     */
    private var userQuestResultMap: MutableMap<GetUserQuestsRequestOptions, PaginationResponse<UserQuest>?> =
        mutableMapOf()

    /**
     * Holds the last reward page for each quest id. getQuestRewards reads and writes it.
     */
    private val questRewardsMap: MutableMap<String, PaginationResponse<QuestReward>?> =
        mutableMapOf()

    /**
     * Holds a reward page store for each user quest id. Unlike the other maps it is internal, so
     * code elsewhere in the module can reach it.
     */
    internal val userQuestRewardsMap: MutableMap<String, PaginationResponse<UserQuestReward>?> =
        mutableMapOf()

    override fun getQuests(
        requestOptions: GetQuestsRequestOptions,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<Quest>?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) { pair ->
        val pagedQuestURL = if (questResultMap[requestOptions] != null) {
            // PREVIOUS or NEXT follows the stored link, and FIRST resets to questsUrl. Example: a
            // FIRST call stores a response whose next is set, so a NEXT call fetches that URL. If
            // the stored next is null, the elvis below throws "No More data to load". PREVIOUS or
            // NEXT with nothing stored falls through to questsUrl, the first page.
            if (melmeTixPagination != MelmeTixPagination.FIRST) {
                questResultMap[requestOptions]?.let {
                    if (melmeTixPagination == MelmeTixPagination.PREVIOUS) it.previous else it.next
                }
            } else {
                pair.second.questsUrl
            }
        } else {
            pair.second.questsUrl
        }
            ?: throw Exception("No More data to load")
        // build the query parameters, including all of the optional ones
        val queryParams = buildList {
            // Each quest id becomes a separate repeated "id" parameter. An empty list adds no
            // filter.
            requestOptions.questIds
                .forEach { questId ->
                    add("id" to questId)
                }
        }
        val result = networkApiClient.get(
            pagedQuestURL,
            pair.first.accessToken,
            queryParams
        )
        // The response is stored before results is checked. A page with null results therefore
        // still replaces the paging state, and the call then throws.
        result.processResult<PaginationResponse<Quest>>().also {
            questResultMap[requestOptions] = it
        }.results
            ?: throw Exception("No More data to load")
    }


    /**
     * Adapts the MelmeTixCallback form to the lambda overload, which does the work.
     */
    override fun getQuests(
        requestOptions: GetQuestsRequestOptions,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<Quest>?>
    ) = getQuests(requestOptions, melmeTixPagination, melmeTixCallback.toNewCallback())

    override fun startUserQuest(questId: String, melmeTixCallback: (UserQuest?, String?) -> Unit) =
        safeCallBack(melmeTixCallback) { pair ->
            val questsUrl = pair.second.userQuestsUrl
            // The new user quest is started for the currently signed-in profile. This differs from
            // getUserQuests, which can target another profile.
            val profileId = pair.first.id
            val data = mapOf("profile_id" to profileId, "quest_id" to questId).toJsonString()
            val result =
                networkApiClient.post(questsUrl, data, pair.first.accessToken)
            result.processResult<UserQuest>()
        }


    override fun startUserQuest(questId: String, melmeTixCallback: MelmeTixCallback<UserQuest?>) =
        startUserQuest(questId, melmeTixCallback.toNewCallback())

    override fun getUserQuests(
        requestOptions: GetUserQuestsRequestOptions,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<UserQuest>?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) { pair ->
        val pagedUserQuestURL = (if (userQuestResultMap[requestOptions] != null) {
            // This is the same PREVIOUS/NEXT/FIRST selection as in getQuests, falling back to
            // userQuestsUrlTemplate.
            if (melmeTixPagination != MelmeTixPagination.FIRST) {
                userQuestResultMap[requestOptions]?.let {
                    if (melmeTixPagination == MelmeTixPagination.PREVIOUS) it.previous else it.next
                }
            } else {
                pair.second.userQuestsUrlTemplate
            }
        } else {
            pair.second.userQuestsUrlTemplate
        }
            ?: throw Exception("No More data to load"))
            .replace("{profile_id}", requestOptions.profileID ?: pair.first.id)

        // build the query parameters, including all of the optional ones
        val queryParams = buildList {
            requestOptions.userQuestIds
                .forEach { userQuestId ->
                    add("id" to userQuestId)
                }
            // Status filters are sent as the enum constant's name. Each null option is left out of
            // the query.
            requestOptions.status?.let {
                add("status" to it.name)
            }
            requestOptions.rewardStatus?.let {
                // The reward status is sent under the key "rewards_status", not "reward_status".
                add("rewards_status" to it.name)
            }
            requestOptions.questId?.let {
                add("quest_id" to it)
            }
        }

        val result = networkApiClient.get(
            pagedUserQuestURL,
            pair.first.accessToken,
            queryParams
        )
        result.processResult<PaginationResponse<UserQuest>>().also {
            userQuestResultMap[requestOptions] = it
        }.results
            ?: throw Exception("No More data to load")
    }

    override fun getUserQuests(
        requestOptions: GetUserQuestsRequestOptions,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<UserQuest>?>
    ) = getUserQuests(requestOptions, melmeTixPagination, melmeTixCallback.toNewCallback())

    override fun updateUserQuestTask(
        userQuestID: String,
        userQuestTaskIDs: List<String>,
        status: UserQuestStatus,
        melmeTixCallback: (UserQuest?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) { updateUserQuestTask(userQuestID, userQuestTaskIDs, status, it) }

    override fun updateUserQuestTask(
        userQuestID: String,
        userQuestTaskIDs: List<String>,
        status: UserQuestStatus,
        melmeTixCallback: MelmeTixCallback<UserQuest?>
    ) = updateUserQuestTask(userQuestID, userQuestTaskIDs, status, melmeTixCallback.toNewCallback())

    override fun incrementUserQuestTaskProgress(
        userQuestTaskID: String,
        customIncrement: Float?,
        melmeTixCallback: (UserQuest?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) { pair ->
        val url = pair.second.userQuestTaskProgressUrl
        // When customIncrement is null, the body carries only the task id. When it is set,
        // "custom_increment" is added alongside it.
        val data = (
            customIncrement?.let {
                mapOf(
                    "user_quest_task_id" to userQuestTaskID,
                    "custom_increment" to it
                )
            } ?: mapOf("user_quest_task_id" to userQuestTaskID)
            ).toJsonString()
        val result = networkApiClient.post(url, data, pair.first.accessToken)
        // A reply without a userQuest is turned into an exception rather than a null result.
        result.processResult<ProgressResponse>().userQuest ?: throw Exception("No quest task returned")
    }

    override fun incrementUserQuestTaskProgress(
        userQuestTaskID: String,
        customIncrement: Float?,
        melmeTixCallback: MelmeTixCallback<UserQuest?>
    ) = incrementUserQuestTaskProgress(userQuestTaskID, customIncrement, melmeTixCallback.toNewCallback())

    override fun setUserQuestTaskProgress(
        userQuestTaskID: String,
        progress: Float,
        melmeTixCallback: (UserQuest?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) { pair ->
        val url = pair.second.userQuestTaskProgressUrl
        // This posts to the same progress URL as incrementUserQuestTaskProgress. It sends an
        // absolute "custom_progress" value instead of an increment.
        val data =
            mapOf("user_quest_task_id" to userQuestTaskID, "custom_progress" to progress).toJsonString()
        val result = networkApiClient.post(url, data, pair.first.accessToken)
        result.processResult<ProgressResponse>().userQuest ?: throw Exception("No quest task returned")
    }

    override fun setUserQuestTaskProgress(
        userQuestTaskID: String,
        progress: Float,
        melmeTixCallback: MelmeTixCallback<UserQuest?>
    ) = setUserQuestTaskProgress(userQuestTaskID, progress, melmeTixCallback.toNewCallback())

    override fun claimUserQuestRewards(
        userQuestID: String,
        melmeTixCallback: (UserQuest?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) { InternalMelmeTixQuestClientClaimUserQuestRewards1(userQuestID, this).invoke(it) }

    override fun claimUserQuestRewards(
        userQuestID: String,
        melmeTixCallback: MelmeTixCallback<UserQuest?>
    ) = claimUserQuestRewards(userQuestID, melmeTixCallback.toNewCallback())

    override fun getUserQuestRewards(
        userQuestId: String,
        status: QuestRewardStatus?,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<UserQuestReward>?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) { with(InternalMelmeTixQuestClientGetUserQuestRewards(userQuestId, status, melmeTixPagination, this)) { it.invoke() } }

    override fun getUserQuestRewards(
        userQuestId: String,
        status: QuestRewardStatus?,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<UserQuestReward>?>
    ) = getUserQuestRewards(userQuestId, status, melmeTixPagination, melmeTixCallback.toNewCallback())

    override fun getQuestRewards(
        questId: String,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: (List<QuestReward>?, String?) -> Unit
    ) = safeCallBack(melmeTixCallback) { pair ->
        val questRewardsUrl = (if (questRewardsMap[questId] != null && melmeTixPagination != MelmeTixPagination.FIRST) {
            questRewardsMap[questId]?.let {
                if (melmeTixPagination == MelmeTixPagination.PREVIOUS) it.previous else it.next
            }
        } else {
            pair.second.questRewardsUrl
        }) ?: throw Exception("No More data to load")

        val queryParams = buildList {
            // quest_id is added to every request, including ones made to stored previous/next
            // URLs.
            add("quest_id" to questId)
        }
        val result = networkApiClient.get(
            questRewardsUrl,
            pair.first.accessToken,
            queryParams
        )
        // Stored per quest id before results is checked, as in the other paginated reads.
        result.processResult<PaginationResponse<QuestReward>>().also {
            questRewardsMap[questId] = it
        }.results
            ?: throw Exception("No More data to load")
    }

    override fun getQuestRewards(
        questId: String,
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<List<QuestReward>?>
    ) = getQuestRewards(questId, melmeTixPagination, melmeTixCallback.toNewCallback())
}
