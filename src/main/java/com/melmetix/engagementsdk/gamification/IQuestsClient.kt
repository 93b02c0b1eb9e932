/*
 * Declares the quest operations, each in two forms: one answers through a (result, error) lambda
 * and the other through a MelmeTixCallback. The list calls take a MelmeTixPagination that picks
 * the first, next or previous page. The calls that start, update or claim a user quest all answer
 * with a UserQuest.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback

/** Quests: listing them, starting one, moving its tasks on and claiming its rewards. */
interface IQuestsClient {
    /**
     * Lists quests, narrowed by the questIds in the request options.
     */
    fun getQuests(requestOptions: GetQuestsRequestOptions, melmeTixPagination: MelmeTixPagination, melmeTixCallback: (List<Quest>?, String?) -> Unit)
    fun getQuests(requestOptions: GetQuestsRequestOptions, melmeTixPagination: MelmeTixPagination, melmeTixCallback: MelmeTixCallback<List<Quest>?>)
    /**
     * Starts a quest for the current profile, by the quest's id, and answers with the new user
     * quest.
     */
    fun startUserQuest(questId: String, melmeTixCallback: (UserQuest?, String?) -> Unit)
    fun startUserQuest(questId: String, melmeTixCallback: MelmeTixCallback<UserQuest?>)
    /**
     * Lists user quests; the options can filter by profile, user quest ids, status, reward status
     * and quest.
     */
    fun getUserQuests(requestOptions: GetUserQuestsRequestOptions, melmeTixPagination: MelmeTixPagination, melmeTixCallback: (List<UserQuest>?, String?) -> Unit)
    fun getUserQuests(requestOptions: GetUserQuestsRequestOptions, melmeTixPagination: MelmeTixPagination, melmeTixCallback: MelmeTixCallback<List<UserQuest>?>)
    /**
     * Sets several tasks of one user quest to the same status in a single call.
     */
    fun updateUserQuestTask(userQuestID: String, userQuestTaskIDs: List<String>, status: UserQuestStatus, melmeTixCallback: (UserQuest?, String?) -> Unit)
    fun updateUserQuestTask(userQuestID: String, userQuestTaskIDs: List<String>, status: UserQuestStatus, melmeTixCallback: MelmeTixCallback<UserQuest?>)
    /**
     * Identifies the task by its user quest task id, not its quest task id; customIncrement may be
     * passed as null.
     */
    fun incrementUserQuestTaskProgress(userQuestTaskID: String, customIncrement: Float?, melmeTixCallback: (UserQuest?, String?) -> Unit)
    fun incrementUserQuestTaskProgress(userQuestTaskID: String, customIncrement: Float?, melmeTixCallback: MelmeTixCallback<UserQuest?>)
    /**
     * Takes the progress value itself rather than an increment.
     */
    fun setUserQuestTaskProgress(userQuestTaskID: String, progress: Float, melmeTixCallback: (UserQuest?, String?) -> Unit)
    fun setUserQuestTaskProgress(userQuestTaskID: String, progress: Float, melmeTixCallback: MelmeTixCallback<UserQuest?>)
    /**
     * Answers with the UserQuest rather than the rewards; getUserQuestRewards lists those.
     */
    fun claimUserQuestRewards(userQuestID: String, melmeTixCallback: (UserQuest?, String?) -> Unit)
    fun claimUserQuestRewards(userQuestID: String, melmeTixCallback: MelmeTixCallback<UserQuest?>)
    /**
     * The status filter may be null.
     */
    fun getUserQuestRewards(userQuestId: String, status: QuestRewardStatus?, melmeTixPagination: MelmeTixPagination, melmeTixCallback: (List<UserQuestReward>?, String?) -> Unit)
    fun getUserQuestRewards(userQuestId: String, status: QuestRewardStatus?, melmeTixPagination: MelmeTixPagination, melmeTixCallback: MelmeTixCallback<List<UserQuestReward>?>)
    /**
     * Lists the rewards a quest offers, keyed by quest id rather than user quest id.
     */
    fun getQuestRewards(questId: String, melmeTixPagination: MelmeTixPagination, melmeTixCallback: (List<QuestReward>?, String?) -> Unit)
    fun getQuestRewards(questId: String, melmeTixPagination: MelmeTixPagination, melmeTixCallback: MelmeTixCallback<List<QuestReward>?>)
}
