/*
 * MelmeTixKotlin reads this through sdkConfigurationOnce from the applications endpoint of its
 * client id, and the profile extension passes that same Once to the profile client. Each property
 * is bound to its JSON key by @SerializedName, so a Kotlin name can differ from its key: pubNubKey
 * reads pubnub_subscribe_key and membershipsUrl reads chat_room_memberships_url. Renaming a
 * property is harmless, but changing an annotation string changes which key is read. Plain urls
 * are used as they are, while each template must have its placeholder replaced first. Only
 * clientId and profileUrl lack defaults, so code building one directly must supply them.
 */
package com.melmetix.common.model

import com.google.gson.annotations.SerializedName

/**
 * The application's configuration as the server sends it for a client id: realtime keys and the
 * endpoint urls (templates hold {placeholders} the callers fill in).
 */
data class SdkConfiguration(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("pubnub_subscribe_key") val pubNubKey: String? = null,
    @SerializedName("pubnub_publish_key") val pubnubPublishKey: String? = null,
    @SerializedName("pubnub_origin") val pubnubOrigin: String? = null,
    @SerializedName("pubnub_heartbeat_interval") val pubnubHeartbeatInterval: Int = 0,
    @SerializedName("pubnub_presence_timeout") val pubnubPresenceTimeout: Int = 0,
    @SerializedName("api_polling_interval") val apiPollingInterval: Int = 0,
    @SerializedName("profile_url") val profileUrl: String,
    @SerializedName("create_chat_room_url") val createChatRoomUrl: String = "",
    @SerializedName("chat_room_detail_url_template") val chatRoomDetailUrlTemplate: String = "",
    @SerializedName("chat_room_events_url") val chatRoomEventsUrl: String = "",
    @SerializedName("comment_boards_url") val commentBoardsUrl: String = "",
    @SerializedName("comment_board_detail_url_template") val commentBoardDetailUrlTemplate: String = "",
    @SerializedName("comment_board_ban_url") val commentBoardBanUrl: String = "",
    @SerializedName("comment_board_ban_url_template") val commentBoardBanUrlTemplate: String = "",
    @SerializedName("comment_reports_url") val commentReportsUrl: String = "",
    @SerializedName("comment_report_detail_url_template") val commentReportDetailUrlTemplate: String = "",
    @SerializedName("leaderboard_detail_url_template") val leaderboardDetailUrlTemplate: String = "",
    @SerializedName("quests_url") val questsUrl: String = "",
    @SerializedName("quest_rewards_url") val questRewardsUrl: String = "",
    @SerializedName("user_quests_url") val userQuestsUrl: String = "",
    @SerializedName("user_quests_url_template") val userQuestsUrlTemplate: String = "",
    @SerializedName("user_quest_detail_url_template") val userQuestDetailUrlTemplate: String = "",
    @SerializedName("user_quest_task_progress_url") val userQuestTaskProgressUrl: String = "",
    @SerializedName("user_quest_rewards_url") val userQuestRewardsUrl: String = "",
    @SerializedName("profile_relationships_url") val profileRelationshipsUrl: String = "",
    @SerializedName("profile_relationship_types_url") val profileRelationshipTypesUrl: String = "",
    @SerializedName("profile_relationship_detail_url_template") val profileRelationshipDetailUrlTemplate: String = "",
    @SerializedName("saved_contract_addresses_url") val savedContractAddressesUrl: String = "",
    @SerializedName("video_room_url") val videoRoomUrl: String = "",
    @SerializedName("video_room_detail_url_template") val videoRoomDetailUrlTemplate: String = "",
    @SerializedName("chat_room_memberships_url") val membershipsUrl: String = "",
    @SerializedName("widget_detail_url_template") val widgetDetailUrlTemplate: String = "",
    @SerializedName("reaction_spaces_url") val reactionSpacesUrl: String = "",
    @SerializedName("reaction_space_detail_url_template") val reactionSpaceDetailUrlTemplate: String = "",
    @SerializedName("reaction_packs_url") val reactionPacksUrl: String = "",
    @SerializedName("reaction_pack_detail_url_template") val reactionPackDetailUrlTemplate: String = "",
    @SerializedName("redemption_keys_url") val redemptionKeysUrl: String = "",
    @SerializedName("redemption_key_detail_url_template") val redemptionKeyDetailUrlTemplate: String = "",
    @SerializedName("redemption_key_detail_by_code_url_template") val redemptionKeyDetailByCodeUrlTemplate: String = ""
) {
    // Every occurrence of the literal {chat_room_id} is replaced, with the id inserted unchanged
    // and without encoding. A template ending in /chat-rooms/{chat_room_id}/ with id abc gives a
    // url ending in /chat-rooms/abc/. A template without the placeholder comes back as it was.
    fun getChatRoomUrlFromTemplate(chatRoomId: String): String =
        chatRoomDetailUrlTemplate.replace("{chat_room_id}", chatRoomId)
}
